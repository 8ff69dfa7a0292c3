/*
 * Builds the billing logger's FailureLog and SuccessLog messages through LogBuilder instances.
 * copyOnWrite is called on a builder before every static setter writes into its message field, and
 * build then returns the finished message. A failure nests a separately built ResultLog that
 * carries the response code, debug message and reason.
 */
package logging;

import android.util.Log;

import com.google.android.gms.internal.play_billing.FailureLog;
import com.google.android.gms.internal.play_billing.LogBuilder;
import com.google.android.gms.internal.play_billing.ResultLog;
import com.google.android.gms.internal.play_billing.SuccessLog;

import purchase.PurchaseResult;

/**
 * The billing logger's payloads. As with the click handler's own payloads, a payload that cannot be
 * built is logged locally and given as null, so logging never blocks the purchase flow.
 */
public final class LogPayloads {

    private LogPayloads() {
    }

    public static FailureLog failure(int reason, int operation, PurchaseResult result) {
        try {
            LogBuilder payloadBuilder = FailureLog.newBuilder();
            // The ResultLog is completed and built first, then set as a whole into the FailureLog,
            // alongside the operation.
            LogBuilder resultBuilder = ResultLog.newBuilder();
            resultBuilder.copyOnWrite();
            ResultLog.setResponseCode((ResultLog) resultBuilder.message, result.responseCode);
            resultBuilder.copyOnWrite();
            ResultLog.setDebugMessage((ResultLog) resultBuilder.message, result.debugMessage);
            resultBuilder.copyOnWrite();
            ResultLog.setReason((ResultLog) resultBuilder.message, reason);
            payloadBuilder.copyOnWrite();
            FailureLog.setResult((FailureLog) payloadBuilder.message, (ResultLog) resultBuilder.build());
            payloadBuilder.copyOnWrite();
            FailureLog.setOperation((FailureLog) payloadBuilder.message, operation);
            return (FailureLog) payloadBuilder.build();
        } catch (Exception e) {
            Log.w("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    /**
     * Sets only the operation; a success carries no result, code or message.
     */
    public static SuccessLog success(int operation) {
        try {
            LogBuilder payloadBuilder = SuccessLog.newBuilder();
            payloadBuilder.copyOnWrite();
            SuccessLog.setOperation((SuccessLog) payloadBuilder.message, operation);
            return (SuccessLog) payloadBuilder.build();
        } catch (Exception e) {
            Log.w("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
