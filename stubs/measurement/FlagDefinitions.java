// Stand-in for Play-services measurement flag definitions (not served by any registry).
package measurement;

import java.util.HashMap;
import java.util.Map;

/** Values set for flags by name; a flag not set here keeps its default. */
public final class FlagDefinitions {
    public static final Map<String, Object> all = new HashMap<>();
}
