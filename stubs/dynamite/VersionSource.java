// Stand-in for Play-services DynamiteModule's version lookup (its counterpart in the served play-services-basement has obfuscated methods).
package dynamite;

import android.content.Context;

/** Versions of a module; 0 means not present. */
public interface VersionSource {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
