/*
 * Stand-in for the billing library's log message builder: message is the message being built,
 * copyOnWrite() readies it for a write and build() gives the built message. The messages here are
 * plain objects written in place, so copyOnWrite() has nothing to copy.
 */
package com.google.android.gms.internal.play_billing;

public class LogBuilder {

    public Object message;

    LogBuilder(Object message) {
        this.message = message;
    }

    /**
     * Unlike protobuf, built messages stay writable.
     */
    public void copyOnWrite() {
    }

    public Object build() {
        return message;
    }
}
