/* Stand-in for the billing library's logger, which writes payloads to the Android log. */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class BillingLogger {

    /** Logs a failure payload; null, a payload that could not be built, is skipped. */
    public void logFailure(FailureLog payload) {
        if (payload != null) {
            Log.w("BillingLogger", payload.toString());
        }
    }

    /** Logs a success payload; null is skipped. */
    public void logSuccess(SuccessLog payload) {
        if (payload != null) {
            Log.i("BillingLogger", payload.toString());
        }
    }
}
