// Stand-in for the RevenueCat SDK (not served by any registry here): the settings Purchases.configure takes.
// The stand-in has no store to connect to, so it keeps none of them.
package com.revenuecat.purchases;

import android.content.Context;

public final class PurchasesConfiguration {

    public static final class Builder {
        /**
         * Drops both arguments, which RevenueCat's builder keeps.
         */
        public Builder(Context context, String apiKey) {
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration();
        }
    }
}
