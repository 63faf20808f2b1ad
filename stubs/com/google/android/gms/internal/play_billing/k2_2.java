// Stand-in for a value holder of the Play billing internals (not served by any registry).
package com.google.android.gms.internal.play_billing;

/** Holds one value, read through b(). */
public final class k2_2 {
    public final Object value;

    public k2_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
