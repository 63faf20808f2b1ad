// Stand-in for Play-services DynamiteModule's VersionPolicy (the served play-services-basement's policy takes version lookups with obfuscated methods).
package dynamite;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;

/** Picks the local or the remote copy of a module. */
public interface VersionPolicy {
    SelectionResult selectModule(Context context, String moduleId, VersionSource versions);
}
