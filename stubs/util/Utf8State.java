// Stand-in for the UTF-8 helper of the Play billing internals (not served by any registry).
package util;

/** State of a UTF-8 sequence cut short. */
public final class Utf8State {

    /**
     * The lead byte is at index - 1 and the sequence ends at limit. Gives -1 when a byte cannot
     * belong to it, else the pending bytes packed into an int, which is never 0.
     */
    public static int incompleteStateFor(byte[] bytes, int index, int limit) {
        int state = bytes[index - 1];
        if (state > -12) {
            return -1;
        }
        for (int i = index; i < limit; i++) {
            if (bytes[i] > -65) {
                return -1;
            }
            state ^= (bytes[i] & 0xff) << (8 * (i - index + 1));
        }
        return state;
    }
}
