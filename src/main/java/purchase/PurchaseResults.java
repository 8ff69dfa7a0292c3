package purchase;

/** The results the client gives itself, with Play Billing's public response codes. */
public final class PurchaseResults {

    public static final PurchaseResult SERVICE_TIMEOUT = resultOf(-3, "Timed out waiting for the billing service.");
    public static final PurchaseResult SERVICE_DISCONNECTED = resultOf(-1, "The billing service is not connected.");
    public static final PurchaseResult FEATURE_SUPPORTED = resultOf(0, "");
    public static final PurchaseResult SUBSCRIPTIONS_UNSUPPORTED = resultOf(-2, "Subscriptions are not supported.");
    public static final PurchaseResult EXTRA_PARAMS_UNSUPPORTED = resultOf(-2, "Extra buy intent params are not supported.");
    public static final PurchaseResult MULTI_ITEM_UNSUPPORTED = resultOf(-2, "Multi-item purchases are not supported.");
    public static final PurchaseResult PRODUCT_DETAILS_UNSUPPORTED = resultOf(-2, "Purchases with product details are not supported.");
    public static final PurchaseResult OFFER_TOKENS_UNSUPPORTED = resultOf(-2, "Offer tokens are not supported.");
    public static final PurchaseResult RECEIVER_MISSING = resultOf(5, "No purchase listener is registered.");

    private PurchaseResults() {
    }

    public static PurchaseResult resultOf(int responseCode, String debugMessage) {
        return new PurchaseResult(responseCode, debugMessage);
    }
}
