/*
 * Stand-in for the billing library's obfuscated message builder: v is the message being built,
 * k() readies it for a write and i() gives the built message. The messages here are plain objects
 * written in place, so k() has nothing to copy.
 */
package com.google.android.gms.internal.play_billing;

public class g0_2 {

    public Object v;

    g0_2(Object message) {
        v = message;
    }

    public void k() {
    }

    public Object i() {
        return v;
    }
}
