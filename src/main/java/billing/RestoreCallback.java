/*
 * Checks customer info, from a restore or a completed purchase, for an active premium entitlement
 * and records the result in the default shared preferences.
 */
package billing;

import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.galviro.combapu.R;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

/**
 * Stores "isPremium" when the billing service reports the premium entitlement active, else tells
 * the user that premium was not bought.
 */
public final class RestoreCallback implements ReceiveCustomerInfoCallback {
    public final FragmentActivity activity;

    public RestoreCallback(OfferingsHolder holder, FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {
        // A missing entitlement and an inactive one take the same branch.
        EntitlementInfo premium = customerInfo.getEntitlements().get("premium");
        if (premium != null && premium.isActive()) {
            // Only true is ever written, so an inactive entitlement leaves any earlier true in
            // place.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isPremium", true).apply();
        } else {
            Toast.makeText(activity, R.string.premium_notbought, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(PurchasesError error) {
        // Errors show the library's message rather than the not-bought text.
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
