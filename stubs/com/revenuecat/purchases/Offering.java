// Stand-in for the RevenueCat SDK (not served by any registry here): a set of packages shown together.
package com.revenuecat.purchases;

public final class Offering {
    private final String identifier;
    private final Package lifetime;

    public Offering(String identifier, Package lifetime) {
        this.identifier = identifier;
        this.lifetime = lifetime;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** The one-time (lifetime) package, or null. */
    public Package getLifetime() {
        return lifetime;
    }
}
