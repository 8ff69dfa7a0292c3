package purchase;

/** A billing response: Play Billing's response code and a message for developers. */
public final class PurchaseResult {

    public final int responseCode;
    public final String debugMessage;

    /**
     * No checks: debugMessage may be null and responseCode any value.
     */
    public PurchaseResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
