// Stand-in for a Play-services measurement flag supplier (not served by any registry).
package measurement;

/** Supplies the flag read by UiHelpers. */
public final class FlagProvider {
    public static final FlagProvider INSTANCE = new FlagProvider();

    public Object get() {
        return MeasurementFlag.FLAG;
    }
}
