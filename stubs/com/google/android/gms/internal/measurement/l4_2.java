/*
 * Stand-in for an obfuscated class of Google Play services: the builder of one product's flow
 * params (v the product, w the offer token) and the billing logger, which writes payloads to the
 * Android log.
 */
package com.google.android.gms.internal.measurement;

import android.util.Log;

import com.google.android.gms.internal.ads.tt0;
import com.google.android.gms.internal.play_billing.b2_2;
import com.google.android.gms.internal.play_billing.y1_2;

public class l4_2 {

    public Object v;
    public Object w;

    public l4_2(tt0 unused) {
    }

    /** Logs a failure payload; null, a payload that could not be built, is skipped. */
    public void J(y1_2 payload) {
        if (payload != null) {
            Log.w("BillingLogger", payload.toString());
        }
    }

    /** Logs a success payload; null is skipped. */
    public void K(b2_2 payload) {
        if (payload != null) {
            Log.i("BillingLogger", payload.toString());
        }
    }
}
