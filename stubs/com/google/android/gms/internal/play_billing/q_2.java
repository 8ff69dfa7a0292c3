/* Stand-in for the billing library's obfuscated log and response-bundle helper. */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class q_2 {

    private q_2() {
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The response's RESPONSE_CODE; 6 (ERROR) when there is no response. */
    public static int a(Bundle response, String tag) {
        if (response == null) {
            e(tag, "No response bundle.");
            return 6;
        }
        return response.getInt("RESPONSE_CODE");
    }

    /** The response's DEBUG_MESSAGE, "" when there is none. */
    public static String c(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}
