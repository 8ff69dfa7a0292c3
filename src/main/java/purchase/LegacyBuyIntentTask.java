package purchase;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

/** Asks the store service for a plain buy intent, at API 3, for a store without extra params. */
public class LegacyBuyIntentTask implements Callable<Bundle> {

    private final PurchaseClient client;
    private final String productId;
    private final String type;

    public LegacyBuyIntentTask(PurchaseClient client, String productId, String type) {
        this.client = client;
        this.productId = productId;
        this.type = type;
    }

    @Override
    public Bundle call() throws RemoteException {
        // API 3 without extras: offer tokens and other flow options are never sent; the developer
        // payload is null.
        return client.service.getBuyIntent(3, client.context.getPackageName(), productId, type, null);
    }
}
