package purchase;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

/** Asks the store service for the buy intent of a product, with the flow's extra params. */
public class BuyIntentTask implements Callable<Bundle> {

    private final PurchaseClient client;
    private final int apiVersion;
    private final String productId;
    private final String type;
    private final Bundle extraParams;

    /** The flow's options reach the store through extraParams, so flowParams is not read again. */
    public BuyIntentTask(PurchaseClient client, int apiVersion, String productId, String type, FlowParams flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.type = type;
        this.extraParams = extraParams;
    }

    /**
     * Runs on a worker thread; a RemoteException surfaces through the Future, wrapped in an
     * ExecutionException.
     */
    @Override
    public Bundle call() throws RemoteException {
        // The developer payload is always null; the service is read when the task runs, not when
        // it is built.
        return client.service.getBuyIntentExtraParams(apiVersion, client.context.getPackageName(), productId, type, null, extraParams);
    }
}
