/* Stand-in for an obfuscated helper of the Google Mobile Ads SDK: shows a short toast. */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.widget.Toast;

public final class el {

    private el() {
    }

    public static void w(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
