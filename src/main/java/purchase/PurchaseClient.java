/*
 * Binds the store service, probes it, and runs store calls on a worker pool. startConnection
 * registers the purchase receiver, then binds. onServiceConnected checks in-app support at API 3,
 * records feature flags from the probes at 3, 6, 15 and 17, and sets service only if no probe
 * threw. isReady reports whether service is set. submitTask runs a Callable on a cached pool and
 * arms a timeout on the given handler that cancels a late task. endConnection releases the
 * receiver and binding and shuts the pool down, after which submitTask returns null.
 */
package purchase;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.internal.play_billing.BillingLogger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * The app's connection to the Play Store's billing service: it binds the service, learns from it
 * which requests the store takes, and runs the store calls off the main thread.
 */
public class PurchaseClient implements ServiceConnection {

    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final BillingLogger logger = new BillingLogger();
    public final String libraryVersion = "7.1.1";
    public final boolean pendingPurchasesEnabled = true;
    public final boolean alternativeBillingEnabled = false;
    public BroadcastManager broadcastManager;

    /**
     * Each flag stays false until onServiceConnected assigns it; multiItemSupported is not
     * assigned in this class.
     */
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean packageNameSupported;
    public boolean productDetailsSupported;
    public boolean offerTokenListSupported;

    /**
     * Non-null only after a connection whose probes all ran; cleared on disconnect or
     * endConnection.
     */
    IInAppBillingService service;
    private final PurchaseListener listener;
    /**
     * Cached pool: it reuses an idle thread or creates a new one per task, and endConnection shuts
     * it down.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public PurchaseClient(Context context, PurchaseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void startConnection() {
        // The receiver is registered before the bind. BIND_AUTO_CREATE starts the store service if
        // needed, and the result arrives later through onServiceConnected on the main thread.
        broadcastManager = new BroadcastManager(context, listener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    public void endConnection() {
        // The receiver and binding are released first. Clearing service then makes isReady false,
        // and shutdownNow interrupts running store calls and makes later submits be rejected.
        context.unregisterReceiver(broadcastManager.receiver);
        broadcastManager = null;
        context.unbindService(this);
        service = null;
        executor.shutdownNow();
    }

    public boolean isReady() {
        return service != null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A null interface leaves service null, so the client never becomes ready for this
        // binding.
        IInAppBillingService store = IInAppBillingService.asInterface(binder);
        if (store == null) {
            Log.w("BillingClient", "No billing service is bound.");
            return;
        }
        String packageName = context.getPackageName();
        try {
            // In-app support at API 3 is the precondition: without it no flag is updated and
            // service stays null.
            if (store.isBillingSupported(3, packageName, "inapp") != BillingResponseCode.OK) {
                Log.w("BillingClient", "The store does not take in-app purchases.");
                return;
            }
            // Each probe asks one API level about one type. For example, a store that answers OK
            // at 6 but a non-OK code at 15 gives extraParamsSupported true and
            // packageNameSupported false.
            subscriptionsSupported = store.isBillingSupported(3, packageName, "subs") == BillingResponseCode.OK;
            extraParamsSupported = store.isBillingSupported(6, packageName, "inapp") == BillingResponseCode.OK;
            packageNameSupported = store.isBillingSupported(15, packageName, "inapp") == BillingResponseCode.OK;
            productDetailsSupported = store.isBillingSupported(17, packageName, "inapp") == BillingResponseCode.OK;
            // Both flags come from the same API 17 probe, so they are equal after each probe run
            // that gets this far.
            offerTokenListSupported = productDetailsSupported;
            service = store;
        } catch (RemoteException e) {
            Log.w("BillingClient", "The billing service failed while connecting.", e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only service is cleared: the receiver stays registered and the flags keep their last
        // values until the next connection.
        service = null;
    }

    /**
     * Runs the task on a worker thread. A task still unfinished after timeoutMs is cancelled and
     * onTimeout, when given, posted to the handler. Null when the task cannot be scheduled.
     */
    public Future<?> submitTask(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler) {
        Future<?> future;
        try {
            // A shut-down pool rejects the task, and the caller gets null instead of an exception.
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            Log.w("BillingClient", "The task could not be scheduled.", e);
            return null;
        }
        // cancel(true) returns false once the task has completed, so onTimeout fires only for a
        // task still pending or running, which is also interrupted. With timeoutMs 30000, a store
        // call that returns after 2 s makes the later cancel a no-op.
        handler.postDelayed(() -> {
            if (future.cancel(true) && onTimeout != null) {
                handler.post(onTimeout);
            }
        }, timeoutMs);
        return future;
    }
}
