/* Stand-in for the billing library's obfuscated log message that names a feature type. */
package com.google.android.gms.internal.play_billing;

public class l2_2 {

    private int type;

    public static g0_2 m() {
        return new g0_2(new l2_2());
    }

    public static void o(l2_2 message, int type) {
        message.type = type;
    }

    @Override
    public String toString() {
        return "type=" + type;
    }
}
