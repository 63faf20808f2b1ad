// Stand-in for a Firebase Crashlytics report model type: the log part of an event (not served by any registry).
package report;

/** The log part of a crash event. */
public final class EventLog {
}
