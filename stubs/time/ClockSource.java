// Stand-in for Google DataTransport's clocks (not served by any registry).
package time;

/** Kind 0 is the wall clock, any other kind the time since boot. */
public class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }
}
