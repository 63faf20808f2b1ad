// Stand-in for a Firebase Crashlytics report model type: the exception that caused another of an event (not served by any registry).
package q4;

/** The exception that caused another of a crash event. */
public final class d1_2 {
}
