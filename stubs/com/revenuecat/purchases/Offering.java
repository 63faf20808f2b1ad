// Stand-in for the RevenueCat SDK (not served by any registry here): a set of packages shown together.
package com.revenuecat.purchases;

public final class Offering {
    private final Package lifetime;

    public Offering(Package lifetime) {
        this.lifetime = lifetime;
    }

    /** The one-time (lifetime) package, or null. */
    public Package getLifetime() {
        return lifetime;
    }
}
