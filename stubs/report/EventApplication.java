// Stand-in for a Firebase Crashlytics report model type: the application part of an event (not served by any registry).
package report;

/** The application part of a crash event. */
public final class EventApplication {
}
