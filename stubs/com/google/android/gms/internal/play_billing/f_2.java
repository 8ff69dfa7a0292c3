/* Stand-in for the billing library's obfuscated immutable list. */
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public final class f_2 extends AbstractList<Object> {

    private final Object[] items;

    private f_2(Object[] items) {
        this.items = items;
    }

    /** An unmodifiable copy of items. */
    public static f_2 y(Collection<?> items) {
        return new f_2(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
