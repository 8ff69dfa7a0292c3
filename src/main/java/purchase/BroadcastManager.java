package purchase;

import android.content.Context;
import android.content.IntentFilter;

/** Registers the PurchaseReceiver for the purchases-updated broadcast while the client is connected. */
public class BroadcastManager {

    static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED";

    public final PurchaseReceiver receiver;

    BroadcastManager(Context context, PurchaseListener listener) {
        receiver = new PurchaseReceiver(listener);
        // Not exported, so only broadcasts from this app reach the receiver; onReceive runs on the
        // main thread since no handler is given.
        context.registerReceiver(receiver, new IntentFilter(ACTION_PURCHASES_UPDATED), Context.RECEIVER_NOT_EXPORTED);
    }
}
