// Stand-in for the RevenueCat SDK (not served by any registry here): receives the result of a purchase.
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;

public interface PurchaseCallback {
    void onCompleted(CustomerInfo customerInfo);

    void onError(PurchasesError error, boolean userCancelled);
}
