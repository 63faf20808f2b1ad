// Stand-in for Firebase Crashlytics' session settings (not served by any registry).
package session;

/** How many custom exception events a session may record. */
public class SessionSettings {
    public final int maxCustomExceptionEvents;

    public SessionSettings(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
