/*
 * BillingHelper reads the response code and debug message out of the broadcast's extras.
 * PurchaseResults.resultOf wraps them in a new result, which goes straight to the listener. A
 * receiver registered without a handler runs on the main thread, so the listener can show a toast
 * directly.
 */
package purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.BillingHelper;

/** Receives the purchase result that ProxyBillingActivity broadcasts and hands it to the listener. */
public class PurchaseReceiver extends BroadcastReceiver {

    public final PurchaseListener listener;

    public PurchaseReceiver(PurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        listener.onPurchaseResult(PurchaseResults.resultOf(BillingHelper.getResponseCodeFromBundle(extras, "PurchaseReceiver"), BillingHelper.getDebugMessageFromBundle(extras, "PurchaseReceiver")));
    }
}
