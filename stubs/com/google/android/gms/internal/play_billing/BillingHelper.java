/* Stand-in for the billing library's helper that reads a response bundle. */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;

public final class BillingHelper {

    private BillingHelper() {
    }

    /** The response's RESPONSE_CODE; ERROR when there is no response. */
    public static int getResponseCodeFromBundle(Bundle response, String tag) {
        if (response == null) {
            Log.w(tag, "No response bundle.");
            return BillingClient.BillingResponseCode.ERROR;
        }
        return response.getInt("RESPONSE_CODE");
    }

    /** The response's DEBUG_MESSAGE, "" when there is none. */
    public static String getDebugMessageFromBundle(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}
