/* Stand-in for the billing library's log message that names a feature type. */
package com.google.android.gms.internal.play_billing;

public class TypeInfoLog {

    private int type;

    public static LogBuilder newBuilder() {
        return new LogBuilder(new TypeInfoLog());
    }

    public static void setType(TypeInfoLog message, int type) {
        message.type = type;
    }

    @Override
    public String toString() {
        return "type=" + type;
    }
}
