/*
 * Shows the release notes screen. onCreateView inflates fragment_releasenotes and checks its six
 * required child views in a fixed order. Once all are present, it wraps them in a
 * FragmentReleasenotesBinding, gives the close button a NavigationTouchListener with code 1 and
 * returns the binding's root. If any view is absent, it throws a NullPointerException naming the
 * first missing ID instead of returning a view.
 */
package com.galviro.combapu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.galviro.combapu.R;

import listeners.NavigationTouchListener;

import views.ViewFinder;
import bindings.FragmentReleasenotesBinding;

public class ReleaseNotesFragment extends Fragment {

    public static final int INITIAL_VALUE = 0;


    // Hauptmethode zur Erstellung der UI
    @NonNull
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // UI konfigurieren
        View view = inflater.inflate(R.layout.fragment_releasenotes, container, false);

        // Views suchen, bei fehlender View wird deren ID gemeldet
        int missingId = R.id.button_close;
        // missingId is updated before each lookup. Example: when button_close, header and
        // image_break exist but mainscrollview does not, the message names R.id.mainscrollview.
        Button buttonClose = (Button) ViewFinder.findChildViewById(view, R.id.button_close);
        if (buttonClose != null) {
            missingId = R.id.header;
            TextView header = (TextView) ViewFinder.findChildViewById(view, R.id.header);
            if (header != null) {
                missingId = R.id.image_break;
                ImageView imageBreak = (ImageView) ViewFinder.findChildViewById(view, R.id.image_break);
                if (imageBreak != null) {
                    missingId = R.id.mainscrollview;
                    ScrollView mainScrollView = (ScrollView) ViewFinder.findChildViewById(view, R.id.mainscrollview);
                    if (mainScrollView != null) {
                        missingId = R.id.premiumtext;
                        TextView premiumText = (TextView) ViewFinder.findChildViewById(view, R.id.premiumtext);
                        if (premiumText != null) {
                            missingId = R.id.text_update;
                            TextView textUpdate = (TextView) ViewFinder.findChildViewById(view, R.id.text_update);
                            if (textUpdate != null) {
                                // The inflated root is cast to ConstraintLayout for the binding; a
                                // different root type raises ClassCastException here. The method
                                // then returns binding.root.
                                FragmentReleasenotesBinding binding = new FragmentReleasenotesBinding((ConstraintLayout) view, buttonClose, header,
                                        imageBreak, mainScrollView, premiumText, textUpdate);
                                ConstraintLayout root = binding.root;

                                // Schließen-Button
                                binding.buttonClose.setOnTouchListener(new NavigationTouchListener(1, this));

                                // Fragment zurückgeben und anzeigen
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup gave null; the ID is converted to its resource name so the
        // exception identifies the view by name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
