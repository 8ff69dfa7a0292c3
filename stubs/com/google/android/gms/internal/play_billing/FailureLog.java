/* Stand-in for the billing library's failure log message. */
package com.google.android.gms.internal.play_billing;

public class FailureLog {

    private int operation;
    private ResultLog result;
    private TypeInfoLog typeInfo;

    public static LogBuilder newBuilder() {
        return new LogBuilder(new FailureLog());
    }

    /**
     * Null is kept here; protobuf setters throw.
     */
    public static void setResult(FailureLog message, ResultLog result) {
        message.result = result;
    }

    public static void setOperation(FailureLog message, int operation) {
        message.operation = operation;
    }

    public static void setTypeInfo(FailureLog message, TypeInfoLog typeInfo) {
        message.typeInfo = typeInfo;
    }

    @Override
    public String toString() {
        return "failure{operation=" + operation + ", " + result + ", " + typeInfo + "}";
    }
}
