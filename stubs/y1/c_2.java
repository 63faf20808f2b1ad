// Stand-in for Google DataTransport's Priority (not served by any registry).
package y1;

/** How urgently an event is sent. */
public enum c_2 {
    HIGHEST
}
