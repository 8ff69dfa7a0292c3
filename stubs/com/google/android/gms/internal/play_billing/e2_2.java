/* Stand-in for the billing library's obfuscated log message of one billing result. */
package com.google.android.gms.internal.play_billing;

public class e2_2 {

    private int responseCode;
    private String debugMessage;
    private int reason;

    public static g0_2 n() {
        return new g0_2(new e2_2());
    }

    public static void p(e2_2 message, int responseCode) {
        message.responseCode = responseCode;
    }

    public static void q(e2_2 message, String debugMessage) {
        message.debugMessage = debugMessage;
    }

    public static void m(e2_2 message, int reason) {
        message.reason = reason;
    }

    @Override
    public String toString() {
        return "result{code=" + responseCode + ", reason=" + reason + ", message=" + debugMessage + "}";
    }
}
