// Stand-in for Play-services DynamiteModule's selection result (not served by any registry).
package dynamite;

/** Both versions found and the choice: 1 remote, -1 local, 0 none. */
public class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
