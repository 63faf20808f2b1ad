// Stand-in for Google DataTransport's Transport (not served by any registry).
package transport;

import callback.ReportCallback;
import y1.a_2;

/** Sends an event and reports back through the callback. */
public interface DataTransport {
    void send(a_2 event, ReportCallback callback);
}
