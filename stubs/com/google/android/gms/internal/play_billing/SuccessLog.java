/* Stand-in for the billing library's success log message. */
package com.google.android.gms.internal.play_billing;

public class SuccessLog {

    private int operation;
    private TypeInfoLog typeInfo;

    public static LogBuilder newBuilder() {
        return new LogBuilder(new SuccessLog());
    }

    public static void setOperation(SuccessLog message, int operation) {
        message.operation = operation;
    }

    /**
     * Null is kept; protobuf setters throw.
     */
    public static void setTypeInfo(SuccessLog message, TypeInfoLog typeInfo) {
        message.typeInfo = typeInfo;
    }

    @Override
    public String toString() {
        return "success{operation=" + operation + ", " + typeInfo + "}";
    }
}
