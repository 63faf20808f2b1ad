// Stand-in for the RevenueCat SDK (not served by any registry here): one purchasable product of an offering.
package com.revenuecat.purchases;

public final class Package {
    private final String identifier;
    private final String productId;
    private final String price;

    public Package(String identifier, String productId, String price) {
        this.identifier = identifier;
        this.productId = productId;
        this.price = price;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getProductId() {
        return productId;
    }

    /** The formatted price, e.g. "€2.99". */
    public String getPrice() {
        return price;
    }
}
