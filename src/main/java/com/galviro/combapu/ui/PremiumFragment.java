/*
 * Builds the premium purchase screen. onCreateView inflates fragment_go_premium and looks up each
 * required child view in a fixed order; it throws with the name of the first view it cannot find.
 * Once every view is found, they are wrapped in a DoneTasksBinding. The Purchases SDK is then
 * configured and asked for its offerings, and a single OfferingsHolder goes both to that offerings
 * callback and to the touch listeners of the premium and restore controls. The close button gets a
 * navigation listener and the consume button a no-op listener, and the four feature icons are
 * tinted with the same white color.
 */
package com.galviro.combapu.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import billing.BillingCallback;

import com.galviro.combapu.R;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import app.ui.DoneTasksBinding;

import listeners.NavigationTouchListener;
import listeners.NoOpTouchListener;
import listeners.PremiumTouchListener;

import billing.OfferingsCallback;
import billing.OfferingsHolder;

import data.AppDatabase;

import views.ViewFinder;

/**
 * Implements BillingCallback so this instance can be passed as this to OfferingsCallback and
 * PremiumTouchListener. Both public fields are filled in onCreateView and stay null before it has
 * run.
 */
public class PremiumFragment extends Fragment implements BillingCallback {

    public static final int INITIAL_VALUE = 0;
    /**
     * Assigned only after every lookup in onCreateView succeeded; if a view is missing the method
     * throws first, so the field keeps its previous value.
     */
    public DoneTasksBinding binding;
    /**
     * Captured before any lookup so the tint step at the end of onCreateView can read resources
     * from it.
     */
    public FragmentActivity activity;


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Only defers to the base class; no state is prepared here, and all setup happens in
        // onCreateView.
        super.onCreate(savedInstanceState);

    }

    // Hauptmethode zur Erstellung der UI
    @NonNull
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        activity = getActivity();

        // UI konfigurieren
        View view = inflater.inflate(R.layout.fragment_go_premium, container, false);

        // Views suchen, bei fehlender View wird deren ID gemeldet
        int missingId = R.id.button_close;
        // Each nested step first records the ID it is about to fetch in missingId and then looks
        // it up. A null result skips every deeper step and falls through to the throw at the
        // bottom, so missingId holds the first absent view. Example: if button_close and
        // button_consume are found but button_premium is not, missingId is R.id.button_premium
        // when the exception is built.
        Button buttonClose = (Button) ViewFinder.findChildViewById(view, R.id.button_close);
        if (buttonClose != null) {
            missingId = R.id.button_consume;
            Button buttonConsume = (Button) ViewFinder.findChildViewById(view, R.id.button_consume);
            if (buttonConsume != null) {
                missingId = R.id.button_premium;
                Button buttonPremium = (Button) ViewFinder.findChildViewById(view, R.id.button_premium);
                if (buttonPremium != null) {
                    missingId = R.id.button_restore;
                    // The restore control is fetched as a TextView, not a Button, and is kept as
                    // such in the binding; its touch listener below is attached without a cast.
                    TextView buttonRestore = (TextView) ViewFinder.findChildViewById(view, R.id.button_restore);
                    if (buttonRestore != null) {
                        missingId = R.id.header;
                        TextView header = (TextView) ViewFinder.findChildViewById(view, R.id.header);
                        if (header != null) {
                            missingId = R.id.ic_unlimitedrooms;
                            ImageView iconRooms = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_unlimitedrooms);
                            if (iconRooms != null) {
                                missingId = R.id.ic_unlimitedstatistics;
                                ImageView iconStatistics = (ImageView) ViewFinder.findChildViewById(view,
                                        R.id.ic_unlimitedstatistics);
                                if (iconStatistics != null) {
                                    missingId = R.id.ic_unlimitedsupport;
                                    ImageView iconSupport = (ImageView) ViewFinder.findChildViewById(view,
                                            R.id.ic_unlimitedsupport);
                                    if (iconSupport != null) {
                                        missingId = R.id.ic_unlimitedtasks;
                                        ImageView iconTasks = (ImageView) ViewFinder.findChildViewById(view,
                                                R.id.ic_unlimitedtasks);
                                        if (iconTasks != null) {
                                            missingId = R.id.image_break;
                                            ImageView imageBreak = (ImageView) ViewFinder.findChildViewById(view,
                                                    R.id.image_break);
                                            if (imageBreak != null) {
                                                missingId = R.id.premiumtext;
                                                TextView premiumText = (TextView) ViewFinder.findChildViewById(view,
                                                        R.id.premiumtext);
                                                if (premiumText != null) {
                                                    missingId = R.id.text_once;
                                                    TextView textOnce = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.text_once);
                                                    if (textOnce != null) {
                                                        missingId = R.id.text_price;
                                                        TextView textPrice = (TextView) ViewFinder.findChildViewById(view,
                                                                R.id.text_price);
                                                        if (textPrice != null) {
                                                            missingId = R.id.text_rooms;
                                                            TextView textRooms = (TextView) ViewFinder.findChildViewById(view,
                                                                    R.id.text_rooms);
                                                            if (textRooms != null) {
                                                                missingId = R.id.text_statistics;
                                                                TextView textStatistics = (TextView) ViewFinder
                                                                        .findChildViewById(view, R.id.text_statistics);
                                                                if (textStatistics != null) {
                                                                    missingId = R.id.text_support;
                                                                    TextView textSupport = (TextView) ViewFinder
                                                                            .findChildViewById(view, R.id.text_support);
                                                                    if (textSupport != null) {
                                                                        missingId = R.id.text_tasks;
                                                                        TextView textTasks = (TextView) ViewFinder
                                                                                .findChildViewById(view, R.id.text_tasks);
                                                                        if (textTasks != null) {
                                                                            // Reached only when all seventeen lookups returned a
                                                                            // view. The cast assumes the inflated root is a
                                                                            // ConstraintLayout; any other root type raises
                                                                            // ClassCastException here.
                                                                            ConstraintLayout layout = (ConstraintLayout) view;
                                                                            // The binding keeps the root plus each found view in
                                                                            // lookup order, and the rest of this method reaches
                                                                            // the views only through it.
                                                                            binding = new DoneTasksBinding(layout, buttonClose,
                                                                                    buttonConsume, buttonPremium, buttonRestore,
                                                                                    header, iconRooms, iconStatistics, iconSupport,
                                                                                    iconTasks, imageBreak, premiumText, textOnce,
                                                                                    textPrice, textRooms, textStatistics,
                                                                                    textSupport, textTasks);

                                                                            // RevenueCat initialisieren
                                                                            OfferingsHolder offeringsHolder = new OfferingsHolder();

                                                                            // Import der Produkte laden

                                                                            FragmentActivity context = getActivity();
                                                                            // Debug logging is set on the SDK before configure,
                                                                            // so the configure and offerings calls that follow
                                                                            // run at that log level.
                                                                            Purchases.setLogLevel(LogLevel.DEBUG);
                                                                            String apiKey = "REVENUECAT_API_KEY";
                                                                            // Configures the SDK with the host activity as
                                                                            // context. Purchases.getSharedInstance() in the next
                                                                            // step depends on this call having run first, and it
                                                                            // runs again each time this view is created.
                                                                            Purchases.configure(new PurchasesConfiguration.Builder(context, apiKey).build());
                                                                            getActivity();
                                                                            // The offerings request returns before the offerings
                                                                            // arrive, so the touch listeners set up next can
                                                                            // already be active before OfferingsCallback has
                                                                            // run. The callback gets the shared holder, this
                                                                            // fragment and the value 0.
                                                                            Purchases.getSharedInstance().getOfferings(new OfferingsCallback(offeringsHolder, this, 0));

                                                                            ((Button) binding.buttonPremium).setOnTouchListener(new PremiumTouchListener(this, offeringsHolder, 0));

                                                                            // Premium and restore listeners share the one
                                                                            // OfferingsHolder instance created above and differ
                                                                            // only in the last argument: 0 for premium, 1 for
                                                                            // restore.
                                                                            binding.buttonRestore.setOnTouchListener(new PremiumTouchListener(this, offeringsHolder, 1));

                                                                            // Schließen-Button
                                                                            ((Button) binding.buttonClose).setOnTouchListener(new NavigationTouchListener(0, this));

                                                                            // Consume-Button ohne Funktion
                                                                            ((Button) binding.buttonConsume).setOnTouchListener(new NoOpTouchListener());

                                                                            // Icons neu einfärben
                                                                            Resources resources = activity.getResources();
                                                                            // One color value is read here, and a separate
                                                                            // ColorFilter is built from it for each of the four
                                                                            // icons below.
                                                                            int iconColor = resources.getColor(R.color.white);

                                                                            // getDrawable() must return a drawable for each icon
                                                                            // view; an ImageView with no image set returns null
                                                                            // and the tint call would throw.
                                                                            binding.iconRooms.getDrawable().setColorFilter(AppDatabase.createColorFilter(iconColor));
                                                                            binding.iconStatistics.getDrawable().setColorFilter(AppDatabase.createColorFilter(iconColor));
                                                                            binding.iconSupport.getDrawable().setColorFilter(AppDatabase.createColorFilter(iconColor));
                                                                            binding.iconTasks.getDrawable().setColorFilter(AppDatabase.createColorFilter(iconColor));

                                                                            // Fragment zurückgeben und anzeigen
                                                                            return layout;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded numeric ID
        // into its package:type/entry name, so the message names the view instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Adds nothing beyond the base call; the screen is fully wired in onCreateView.
        super.onViewCreated(view, savedInstanceState);
    }
}
