package app.home.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galviro.combapu.R;
import com.galviro.combapu.animations.canvasCircle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.duedate.RoomEditViewModel;
import app.touch.UiHelpers;
import app.ui.EventBuilder;
import callback.HomeClickListener;
import model.RecordedEntry;
import views.ViewFinder;

public final class HorizontalAdapter extends RecyclerView.Adapter  {
    /**
     * Set from the activity's ViewModelProvider on every bind, so it stays null until the first
     * bind; HorizontalItemHolder.onLongClick relies on it.
     */
    public RoomEditViewModel viewModel;
    /**
     * Raw list of RecordedEntry objects, kept by reference and read by position here and in
     * HorizontalItemHolder.
     */
    public ArrayList items;
    public final Context context;
    public RecyclerView recyclerView;
    /**
     * Holds the binding of the most recently created holder; each holder keeps its own reference
     * in its binding field.
     */
    public EventBuilder binding;
    public final int roomPosition;
    /**
     * Static, so all HorizontalAdapter instances share one listener, and each constructor call
     * replaces it for every existing holder.
     */
    public static HomeClickListener clickListener;
    /**
     * Passed as the size argument to canvasCircle.updateArc and CircleStyleAnimation for every
     * item.
     */
    public final int circleSize;
    public final UiHelpers helper;

    public HorizontalAdapter(Context context, ArrayList items, int roomPosition, HomeClickListener listener) {
        this.circleSize = 85;
        this.helper = new UiHelpers(null);
        this.context = context;
        this.items = items;
        this.roomPosition = roomPosition;
        HorizontalAdapter.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal, parent, false);
        // missingId is updated before each lookup, so if a lookup fails the exception names the
        // first missing child. The lookup order is circle, frame layout, symbol, then title.
        int missingId = R.id.canvas_circle;
        canvasCircle circle = (canvasCircle) ViewFinder.findChildViewById(view, R.id.canvas_circle);
        if (circle != null) {
            missingId = R.id.framelayout;
            FrameLayout layout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.framelayout);
            if (layout != null) {
                missingId = R.id.symbol;
                ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(view, R.id.symbol);
                if (thumbnail != null) {
                    missingId = R.id.txtTitle;
                    TextView label = (TextView) ViewFinder.findChildViewById(view, R.id.txtTitle);
                    if (label != null) {
                        binding = new EventBuilder((LinearLayout) view, circle, layout, thumbnail, label);
                        return new HorizontalItemHolder(this,binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HorizontalItemHolder itemHolder = (HorizontalItemHolder) holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // RecyclerView calls this payload overload for every bind, so all binding happens here.
        // The payload list is never read, so partial-change notifications still rebind the whole
        // row.
        HorizontalItemHolder itemHolder = (HorizontalItemHolder) holder;

        RecordedEntry item = (RecordedEntry) items.get(position);

        ((TextView) itemHolder.binding.label).setText(item.getName());

        // The context must be a FragmentActivity or this cast throws.
        viewModel = new ViewModelProvider( ((FragmentActivity) context)).get(RoomEditViewModel.class);

        // Same grey resource as HorizontalItemHolder.greyColor, so binding and the animation's end
        // use the same grey.
        int greyColor = context.getResources().getColor(R.color.grey);
        long currentMillis = Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
        // HorizontalItemHolder.onClick asks colorForIndex for the same position, so a row keeps
        // one colour between binding and its click animation.
        int color = helper.colorForIndex(context, position);

        if (item.getStatus() != null && item.getStatus().equals("todo")) {
            ((canvasCircle) itemHolder.binding.chart).updateArc(circleSize, 0, greyColor);
        } else {
            ((canvasCircle) itemHolder.binding.chart).updateArc(circleSize, 360, color);
        }

        ((ImageView) itemHolder.binding.thumbnail).setBackground(helper.loadTintedDrawable(context,item.getIconName()));

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The RecyclerView is held only while the adapter is attached to it.
        this.recyclerView = recyclerView;

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Cleared on detach so the adapter no longer references the RecyclerView it was removed
        // from.
        this.recyclerView = null;
    }

    /**
     * Because every position has a distinct type, RecyclerView reuses a holder only for the
     * position it was created for. onCreateViewHolder ignores the type and builds the same layout
     * for each.
     */
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type
        return position;
    }

}
