package purchase;

/** The replacement data of a billing flow: the purchase it replaces and how. */
public class SubscriptionUpdateParams {

    public String oldPurchaseToken;
    public String originalExternalTransactionId;
    /**
     * Both modes are plain ints with no range check.
     */
    public int prorationMode;
    public int replacementMode;

    public int getProrationMode() {
        return prorationMode;
    }

    public int getReplacementMode() {
        return replacementMode;
    }
}
