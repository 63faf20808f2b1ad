// Stand-in for a Play-services measurement flag supplier (not served by any registry).
package com.google.android.gms.internal.measurement;

/** Supplies the flag read by UiHelpers. */
public final class z6 {
    public static final z6 l = new z6();

    public Object b() {
        return b7.v;
    }
}
