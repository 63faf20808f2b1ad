/*
 * Inflates the setup screen's layout and looks each of its views up once, so the setup fragment
 * can reach them as fields. The constructor is private, so inflate is the only way to create an
 * instance, and every lookup runs in the constructor straight after inflating.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galviro.combapu.R;

/** View binding of fragment_setup. */
public final class FragmentSetupBinding {
    public final View root;
    public final EditText edittextName;
    public final TextView header, textFrustration, rhythmText, repetitionText, excludedMonthsText, startDate, dueDate, endDate;
    public final Button deletebutton, finishbutton;
    public final View preselectButton, configurationButton;
    public final ImageView symbol;
    public final SeekBar seekbar;

    /**
     * findViewById returns null for an id that this layout lacks, so a field is null whenever its
     * view is missing from fragment_setup.
     */
    private FragmentSetupBinding(View root) {
        this.root = root;
        edittextName = root.findViewById(R.id.edittext_name);
        header = root.findViewById(R.id.header);
        textFrustration = root.findViewById(R.id.text_frustration);
        rhythmText = root.findViewById(R.id.rhythm_text);
        repetitionText = root.findViewById(R.id.repetition_text);
        excludedMonthsText = root.findViewById(R.id.excludedMonths_text);
        startDate = root.findViewById(R.id.start_date);
        dueDate = root.findViewById(R.id.due_date);
        endDate = root.findViewById(R.id.end_date);
        deletebutton = root.findViewById(R.id.deletebutton);
        finishbutton = root.findViewById(R.id.finishbutton);
        preselectButton = root.findViewById(R.id.preselect_button);
        configurationButton = root.findViewById(R.id.configuration_button);
        symbol = root.findViewById(R.id.symbol);
        seekbar = root.findViewById(R.id.seekbar);
    }

    public static FragmentSetupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent rather than the layout's own
        // root, so root and all the lookups then refer to the parent.
        return new FragmentSetupBinding(inflater.inflate(R.layout.fragment_setup, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
