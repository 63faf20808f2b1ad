// Stand-in for the RevenueCat SDK (not served by any registry here): one entitlement of a customer.
package com.revenuecat.purchases;

public final class EntitlementInfo {
    private final boolean active;

    public EntitlementInfo(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
