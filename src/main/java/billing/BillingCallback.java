package billing;

/**
 * Marks the screen that the billing callbacks report to.
 */
public interface BillingCallback {
}
