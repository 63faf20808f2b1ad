// Stand-in for the RevenueCat SDK (not served by any registry here): the offerings of the app, one current.
package com.revenuecat.purchases;

public final class Offerings {
    private final Offering current;

    public Offerings(Offering current) {
        this.current = current;
    }

    public Offering getCurrent() {
        return current;
    }
}
