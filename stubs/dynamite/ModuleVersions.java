// Stand-in for Play-services DynamiteModule's version queries (the served play-services-basement's remote lookup has an obfuscated name).
package dynamite;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Versions of the modules bundled with the app (local) and offered by Play services (remote). */
public final class ModuleVersions {
    public static final Map<String, Integer> local = new HashMap<>();
    public static final Map<String, Integer> remote = new HashMap<>();

    public static int getLocalVersion(Context context, String moduleId) {
        // Reads the map that code fills in, so an id not in it gives 0. Play services'
        // DynamiteModule instead reads the version from the module's bundled descriptor class.
        return local.getOrDefault(moduleId, 0);
    }

    /** Staged versions are not kept apart here, so forceStaging changes nothing. */
    public static int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        return remote.getOrDefault(moduleId, 0);
    }
}
