/*
 * Stand-in for an obfuscated Runnable of the app's dependencies: it hands a billing result to the
 * client's purchase listener. The int picked the job in the original; handing on is the only one.
 */
package androidx.appcompat.widget;

import purchase.PurchaseClient;
import purchase.PurchaseResult;

public class j_2 implements Runnable {

    private final PurchaseClient client;
    private final PurchaseResult result;

    public j_2(PurchaseClient client, PurchaseResult result, int job) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.broadcastManager.receiver.listener.onPurchaseResult(result);
    }
}
