// Stand-in for Google DataTransport's clocks (not served by any registry).
package time;

import android.os.SystemClock;

/** Kind 0 reads wall time, any other kind the time since boot. */
public class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return kind == 0 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
