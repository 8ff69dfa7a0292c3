/*
 * PurchaseResult constants for the outcomes the client decides without asking the store: a
 * timeout, a missing connection, a feature the connection probes found unsupported, or no
 * registered listener. Five of them share FEATURE_NOT_SUPPORTED and differ only in their debug
 * message. Code that must tell those apart therefore has to compare the instance or the message,
 * not the code.
 */
package purchase;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

/** The results the client gives itself, with Play Billing's public response codes. */
public final class PurchaseResults {

    public static final PurchaseResult SERVICE_TIMEOUT = resultOf(BillingResponseCode.SERVICE_TIMEOUT, "Timed out waiting for the billing service.");
    public static final PurchaseResult SERVICE_DISCONNECTED = resultOf(BillingResponseCode.SERVICE_DISCONNECTED, "The billing service is not connected.");
    /**
     * OK with an empty message marks a feature that passed its check.
     */
    public static final PurchaseResult FEATURE_SUPPORTED = resultOf(BillingResponseCode.OK, "");
    public static final PurchaseResult SUBSCRIPTIONS_UNSUPPORTED = resultOf(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Subscriptions are not supported.");
    public static final PurchaseResult EXTRA_PARAMS_UNSUPPORTED = resultOf(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Extra buy intent params are not supported.");
    public static final PurchaseResult MULTI_ITEM_UNSUPPORTED = resultOf(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Multi-item purchases are not supported.");
    public static final PurchaseResult PRODUCT_DETAILS_UNSUPPORTED = resultOf(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Purchases with product details are not supported.");
    public static final PurchaseResult OFFER_TOKENS_UNSUPPORTED = resultOf(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Offer tokens are not supported.");
    /**
     * Reported as DEVELOPER_ERROR, the code for misuse of the billing API by the app.
     */
    public static final PurchaseResult RECEIVER_MISSING = resultOf(BillingResponseCode.DEVELOPER_ERROR, "No purchase listener is registered.");

    private PurchaseResults() {
    }

    /**
     * Allocates a new instance on each call; the constants above are the shared instances.
     */
    public static PurchaseResult resultOf(int responseCode, String debugMessage) {
        return new PurchaseResult(responseCode, debugMessage);
    }
}
