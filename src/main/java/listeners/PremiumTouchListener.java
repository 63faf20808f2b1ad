/*
 * Handles touches on two PremiumFragment buttons, chosen by mode: 0 fetches offerings from the
 * shared Purchases instance, and any other mode restores purchases. Each passes billingHelper and
 * the fragment's current activity to a callback. Both branches pass every event to
 * UiHelpers.onTouchScale and act only on ACTION_UP inside the view, and the event is always
 * consumed.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import billing.OfferingsCallback;
import billing.OfferingsHolder;
import billing.RestoreCallback;

import com.galviro.combapu.ui.PremiumFragment;
import com.revenuecat.purchases.Purchases;

import app.touch.UiHelpers;

public final class PremiumTouchListener implements View.OnTouchListener {

    public final PremiumFragment fragment;
    public final OfferingsHolder billingHelper;

    public PremiumTouchListener(PremiumFragment fragment, OfferingsHolder billingHelper, int mode) {
        this.mode = mode;

        this.fragment = fragment;
        this.billingHelper = billingHelper;
    }

    public final int mode;

    @Override
    public boolean onTouch(final View v, MotionEvent event) {

        switch (mode) {

            case 0: {



                UiHelpers.onTouchScale(event, v);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UiHelpers.isPointInsideView(v, event)) {
                        // The activity is read at tap time; a fragment not attached to an activity
                        // yields null here.
                        FragmentActivity activity = fragment.getActivity();
                        // Offerings arrive later through the callback, not as a return value, so
                        // nothing after this call can use them.
                        Purchases.getSharedInstance().getOfferings(new OfferingsCallback(billingHelper, activity, 1));
                    }
                }
                break;
            }
            default: {



                UiHelpers.onTouchScale(event, v);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (UiHelpers.isPointInsideView(v, event)) {
                        FragmentActivity activity = fragment.getActivity();
                        // The restore result is likewise delivered only to the callback.
                        Purchases.getSharedInstance().restorePurchases(new RestoreCallback(billingHelper, activity));
                    }
                }
                break;
            }
        }
        return true;
    }
}
