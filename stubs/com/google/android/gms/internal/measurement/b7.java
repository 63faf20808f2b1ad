// Stand-in for a Play-services measurement flag (not served by any registry).
package com.google.android.gms.internal.measurement;

import measurement.FlagDefinitions;

/** A named flag with a default; v is the flag UiHelpers reads. */
public final class b7 {
    public static final b7 v = new b7("measurement.flag", 0L);

    public final String name;
    public final Object defaultValue;

    public b7(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The value set in FlagDefinitions, else the default. */
    public Object b() {
        return FlagDefinitions.all.getOrDefault(name, defaultValue);
    }
}
