// Stand-in for a Play-services measurement flag supplier (not served by any registry).
package measurement;

/** Reads a flag's value. */
public interface FlagSupplier {
    Object readFlagValue();
}
