// Stand-in for a Firebase Crashlytics report model type: the exception that caused another of an event (not served by any registry).
package report;

/** The exception that caused another of a crash event. */
public final class ExceptionCause {
}
