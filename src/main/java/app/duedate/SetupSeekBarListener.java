/*
 * Keeps a SetupFragment's frustration value and its shown label in step with a SeekBar. Every
 * progress change stores the raw progress in the fragment, turns it into text through
 * frustrationLabel, keeps that text in items[0] and displays it. Programmatic changes are handled
 * too, because fromUser is ignored.
 */
package app.duedate;

import android.widget.SeekBar;

import com.galviro.combapu.ui.home.SetupFragment;

public final class SetupSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SetupFragment fragment;
    public final String[] items;

    public SetupSeekBarListener(SetupFragment fragment, String[] items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        items[0] = fragment.frustrationLabel(progress);
        fragment.frustration = progress;
        fragment.binding.textFrustration.setText(items[0]);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
