// Stand-in for Google DataTransport's Event (not served by any registry).
package y1;

/** An event to send: its payload and priority. */
public final class a_2 {
    public final Object payload;
    public final c_2 priority;

    public a_2(Object payload, c_2 priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
