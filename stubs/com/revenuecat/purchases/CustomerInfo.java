// Stand-in for the RevenueCat SDK (not served by any registry here): what the billing service knows of the user.
package com.revenuecat.purchases;

import java.util.Map;

public final class CustomerInfo {
    private final Map<String, EntitlementInfo> entitlements;

    public CustomerInfo(Map<String, EntitlementInfo> entitlements) {
        this.entitlements = entitlements;
    }

    /** Entitlements by identifier. */
    public Map<String, EntitlementInfo> getEntitlements() {
        return entitlements;
    }
}
