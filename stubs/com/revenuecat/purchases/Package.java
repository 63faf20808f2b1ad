// Stand-in for the RevenueCat SDK (not served by any registry here): one purchasable product of an offering.
package com.revenuecat.purchases;

public final class Package {
    private final String price;

    public Package(String price) {
        this.price = price;
    }

    /** The formatted price, e.g. "€2.99". */
    public String getPrice() {
        return price;
    }
}
