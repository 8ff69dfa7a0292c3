/* Stand-in for the billing library's obfuscated success log message. */
package com.google.android.gms.internal.play_billing;

public class b2_2 {

    private int operation;
    private l2_2 typeInfo;

    public static g0_2 m() {
        return new g0_2(new b2_2());
    }

    public static void p(b2_2 message, int operation) {
        message.operation = operation;
    }

    public static void o(b2_2 message, l2_2 typeInfo) {
        message.typeInfo = typeInfo;
    }

    @Override
    public String toString() {
        return "success{operation=" + operation + ", " + typeInfo + "}";
    }
}
