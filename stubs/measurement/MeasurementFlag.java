// Stand-in for a Play-services measurement flag (not served by any registry).
package measurement;

/** A named flag with a default; FLAG is the flag UiHelpers reads. */
public final class MeasurementFlag {
    public static final MeasurementFlag FLAG = new MeasurementFlag("measurement.flag", 0L);

    public final String name;
    public final Object defaultValue;

    public MeasurementFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The value set in FlagDefinitions, else the default. */
    public Object get() {
        return FlagDefinitions.all.getOrDefault(name, defaultValue);
    }
}
