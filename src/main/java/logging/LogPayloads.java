package logging;

import android.util.Log;

import com.google.android.gms.internal.play_billing.b2_2;
import com.google.android.gms.internal.play_billing.e2_2;
import com.google.android.gms.internal.play_billing.g0_2;
import com.google.android.gms.internal.play_billing.y1_2;

import purchase.PurchaseResult;

/**
 * The billing logger's payloads. As with the click handler's own payloads, a payload that cannot be
 * built is logged locally and given as null, so logging never blocks the purchase flow.
 */
public final class LogPayloads {

    private LogPayloads() {
    }

    public static y1_2 failure(int reason, int operation, PurchaseResult result) {
        try {
            g0_2 payloadBuilder = y1_2.n();
            g0_2 resultBuilder = e2_2.n();
            resultBuilder.k();
            e2_2.p((e2_2) resultBuilder.v, result.responseCode);
            resultBuilder.k();
            e2_2.q((e2_2) resultBuilder.v, result.debugMessage);
            resultBuilder.k();
            e2_2.m((e2_2) resultBuilder.v, reason);
            payloadBuilder.k();
            y1_2.q((y1_2) payloadBuilder.v, (e2_2) resultBuilder.i());
            payloadBuilder.k();
            y1_2.m((y1_2) payloadBuilder.v, operation);
            return (y1_2) payloadBuilder.i();
        } catch (Exception e) {
            Log.w("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    public static b2_2 success(int operation) {
        try {
            g0_2 payloadBuilder = b2_2.m();
            payloadBuilder.k();
            b2_2.p((b2_2) payloadBuilder.v, operation);
            return (b2_2) payloadBuilder.i();
        } catch (Exception e) {
            Log.w("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
