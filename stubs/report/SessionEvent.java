// Stand-in for the Firebase Crashlytics report model's Event (not served by any registry).
package report;

/** A crash event: a timestamp, type, app, device and log parts. */
public final class SessionEvent {
    public final Long timestamp;
    public final String type;
    public final EventApplication app;
    public final EventDevice device;
    public final EventLog log;

    public SessionEvent(Long timestamp, String type, EventApplication app, EventDevice device, EventLog log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }
}
