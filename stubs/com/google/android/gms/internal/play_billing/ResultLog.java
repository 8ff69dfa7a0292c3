/* Stand-in for the billing library's log message of one billing result. */
package com.google.android.gms.internal.play_billing;

public class ResultLog {

    private int responseCode;
    private String debugMessage;
    private int reason;

    public static LogBuilder newBuilder() {
        return new LogBuilder(new ResultLog());
    }

    public static void setResponseCode(ResultLog message, int responseCode) {
        message.responseCode = responseCode;
    }

    /**
     * A null debugMessage is kept; protobuf setters throw.
     */
    public static void setDebugMessage(ResultLog message, String debugMessage) {
        message.debugMessage = debugMessage;
    }

    public static void setReason(ResultLog message, int reason) {
        message.reason = reason;
    }

    @Override
    public String toString() {
        return "result{code=" + responseCode + ", reason=" + reason + ", message=" + debugMessage + "}";
    }
}
