// Stand-in for kotlinx.coroutines' system property reader (kotlinx.coroutines is not in the build).
package props;

/** Reads numeric system properties with a default and an allowed range. */
public final class SystemProps {

    public static long longProperty(String name, long def, long min, long max) {
        String value = System.getProperty(name);
        if (value == null) {
            return def;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    /** Bit 4 of mask leaves min at 1 and bit 8 leaves max at Integer.MAX_VALUE. */
    public static int intProperty(String name, int def, int min, int max, int mask) {
        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        return (int) longProperty(name, def, min, max);
    }
}
