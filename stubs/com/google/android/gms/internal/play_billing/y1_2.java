/* Stand-in for the billing library's obfuscated failure log message. */
package com.google.android.gms.internal.play_billing;

public class y1_2 {

    private int operation;
    private e2_2 result;
    private l2_2 typeInfo;

    public static g0_2 n() {
        return new g0_2(new y1_2());
    }

    public static void q(y1_2 message, e2_2 result) {
        message.result = result;
    }

    public static void m(y1_2 message, int operation) {
        message.operation = operation;
    }

    public static void r(y1_2 message, l2_2 typeInfo) {
        message.typeInfo = typeInfo;
    }

    @Override
    public String toString() {
        return "failure{operation=" + operation + ", " + result + ", " + typeInfo + "}";
    }
}
