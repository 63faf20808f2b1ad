/*
 * Holds one item of the horizontal row and reacts to taps on its frame layout. A click reports the
 * entry to the HomeFragment listener, vibrates, bounces the view and plays a one-second
 * CircleStyleAnimation on the circle. A long press reports the entry and sets the view model's
 * selection flag. The running animation is kept in a field so DetachCancelListener can cancel it
 * on detach, and CircleAnimationListener reaches the binding back through self.
 */
package app.home.list;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.R;
import com.galviro.combapu.animations.canvasCircle;
import com.galviro.combapu.ui.home.HomeFragment;

import app.chart.CircleStyleAnimation;
import app.touch.UiHelpers;
import app.ui.EventBuilder;
import model.RecordedEntry;

public final class HorizontalItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final EventBuilder binding;
    public final HorizontalAdapter adapter;
    public final canvasCircle circle;
    public CircleStyleAnimation animation;
    /**
     * Always equal to this; CircleAnimationListener goes through it to reach the chart.
     */
    public final HorizontalItemHolder self;
    public final int greyColor;
    public HorizontalItemHolder(HorizontalAdapter adapter,final EventBuilder binding) {
        super(binding.getLayout());
        self = this;
        this.adapter = adapter;
        this.binding = binding;
        greyColor = adapter.context.getResources().getColor(R.color.grey);

        circle = (canvasCircle) binding.chart;

        // Registered on the root layout so the current animation is cancelled whenever the row
        // detaches.
        binding.getLayout().addOnAttachStateChangeListener(new DetachCancelListener(this));
        ((FrameLayout) binding.contentView).setOnClickListener(this);
        ((FrameLayout) binding.contentView).setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The adapter position indexes both items and the colour, and the listener must be a
        // HomeFragment. The false argument marks a short click.
        RecordedEntry item = (RecordedEntry) adapter.items.get(getAdapterPosition());
        int color = adapter.helper.colorForIndex(adapter.context, getAdapterPosition());
        ((HomeFragment) HorizontalAdapter.clickListener).handleTaskClick(view, adapter.roomPosition, getAdapterPosition(), item, false);
        UiHelpers.vibrateIfEnabled(adapter.context);
        UiHelpers.animatePressBounce(view);

        // The status is read after handleTaskClick has run on this same item object, so the
        // animation target reflects whatever state that call leaves it in.
        if (item.getStatus() != null && item.getStatus().equals("todo")) {
            animation = new CircleStyleAnimation(circle,0,color, greyColor, adapter.circleSize);
        } else {
            animation = new CircleStyleAnimation(circle, 360, color, greyColor, adapter.circleSize);
        }
        animation.setDuration(1000);
        // setDuration takes milliseconds, so the arc animates for one second before this listener
        // redraws it in its final state.
        animation.setAnimationListener(new CircleAnimationListener(this,item,color));
        circle.startAnimation(animation);
    }

    @Override
    public boolean onLongClick(View view) {
        RecordedEntry item = (RecordedEntry) adapter.items.get(getAdapterPosition());
        ((HomeFragment) HorizontalAdapter.clickListener).handleTaskClick(view, adapter.roomPosition, getAdapterPosition(), item, true);
        // viewModel is assigned only in HorizontalAdapter's bind, so at least one bind must have
        // happened before a long press.
        adapter.viewModel.selectionData.setValue(true);

        // Returning true consumes the long press, so onClick does not fire as well.
        return true;
    }

}
