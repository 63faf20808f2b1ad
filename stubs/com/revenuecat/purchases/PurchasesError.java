// Stand-in for the RevenueCat SDK (not served by any registry here): why a billing call failed.
package com.revenuecat.purchases;

public final class PurchasesError {
    private final String message;

    public PurchasesError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
