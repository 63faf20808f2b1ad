/*
 * One object serves both steps of buying premium. As the offerings callback, it records the
 * current offering's lifetime package in the shared holder, then either shows that package's price
 * or starts the purchase with itself as the purchase callback. A completed purchase goes to
 * RestoreCallback, so the premium flag is stored only after the entitlement check.
 */
package billing;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.galviro.combapu.R;
import com.galviro.combapu.ui.PremiumFragment;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

/**
 * Kind 0 (target PremiumFragment): stores the premium package and shows its price.
 * Kind 1 (target the activity): stores it and buys it; a completed purchase is checked like a restore.
 */
public final class OfferingsCallback implements ReceiveOfferingsCallback, PurchaseCallback {
    public final OfferingsHolder holder;
    public final Object target;
    public final int kind;

    public OfferingsCallback(OfferingsHolder holder, Object target, int kind) {
        this.holder = holder;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceived(Offerings offerings) {
        // The holder is set before either branch runs, so both branches read the same package.
        holder.premiumPackage = offerings.getCurrent().getLifetime();
        if (kind == 0) {
            ((TextView) ((PremiumFragment) target).binding.root.findViewById(R.id.text_price)).setText(holder.premiumPackage.getPrice());
        } else {
            // Passing this makes onCompleted or the two-argument onError receive the purchase
            // result.
            Purchases.getSharedInstance().purchasePackage((Activity) target, holder.premiumPackage, this);
        }
    }

    @Override
    public void onError(PurchasesError error) {
        // A Toast needs a context, which is the fragment's activity for kind 0 and the target
        // itself for kind 1.
        Toast.makeText(kind == 0 ? ((PremiumFragment) target).getActivity() : (Activity) target, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted(CustomerInfo customerInfo) {
        // Purchases start only in kind 1, so the target here is the activity given at
        // construction.
        new RestoreCallback(holder, (FragmentActivity) target).onReceived(customerInfo);
    }

    @Override
    public void onError(PurchasesError error, boolean userCancelled) {
        // A cancelled purchase is reported like any other error, using the error's own message.
        Toast.makeText((Activity) target, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
