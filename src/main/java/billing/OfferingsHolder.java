/*
 * Shares the premium package between callbacks; it stays null until offerings arrive.
 */
package billing;

import com.revenuecat.purchases.Package;

/**
 * Holds the premium package of the current offering once the offerings have arrived.
 */
public final class OfferingsHolder {
    public Package premiumPackage;
}
