package purchase;

/** Hands a billing result to the client's purchase listener. */
public class ResultPoster implements Runnable {

    private final PurchaseClient client;
    private final PurchaseResult result;

    public ResultPoster(PurchaseClient client, PurchaseResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        // Needs a connected client: after endConnection broadcastManager is null and this throws
        // NullPointerException.
        client.broadcastManager.receiver.listener.onPurchaseResult(result);
    }
}
