package purchase;

/** Told the outcome of a billing flow: a failure to launch it, or the store's answer. */
public interface PurchaseListener {

    /**
     * Both PurchaseReceiver and ResultPoster call the same listener passed to startConnection.
     */
    void onPurchaseResult(PurchaseResult result);
}
