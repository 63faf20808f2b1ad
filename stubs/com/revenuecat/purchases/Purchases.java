// Stand-in for the RevenueCat SDK (not served by any registry here): a plain billing stand-in with no store.
// It offers one lifetime package; a purchase does not complete and a restore finds no active entitlement,
// so it answers unpaid. Only a test's own call to setPaidForTest(true) makes it answer paid.
package com.revenuecat.purchases;

import android.app.Activity;
import android.util.Log;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.text.NumberFormat;
import java.util.Collections;

public final class Purchases {
    public static final String ENTITLEMENT = "premium";
    private static LogLevel logLevel = LogLevel.INFO;
    private static Purchases sharedInstance;
    private static boolean paid;

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases();
        log("configured");
        return sharedInstance;
    }

    public static Purchases getSharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("Purchases.configure has not been called");
        }
        return sharedInstance;
    }

    /** Test hook: whether the stand-in answers paid. Nothing in the app calls it. */
    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        log("getOfferings");
        // The price is always 2.99 in the device locale's currency. RevenueCat's SDK takes
        // offerings from its backend and prices from the store.
        String price = NumberFormat.getCurrencyInstance().format(2.99);
        callback.onReceived(new Offerings(new Offering(new Package(price))));
    }

    public void purchasePackage(Activity activity, Package pkg, PurchaseCallback callback) {
        log("purchasePackage");
        if (paid) {
            callback.onCompleted(customerInfo());
        } else {
            callback.onError(new PurchasesError("No store is available, the purchase was not completed"), false);
        }
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        log("restorePurchases");
        callback.onReceived(customerInfo());
    }

    private static CustomerInfo customerInfo() {
        return new CustomerInfo(Collections.singletonMap(ENTITLEMENT, new EntitlementInfo(paid)));
    }

    private static void log(String message) {
        if (logLevel.compareTo(LogLevel.DEBUG) <= 0) {
            Log.d("Purchases", message);
        }
    }
}
