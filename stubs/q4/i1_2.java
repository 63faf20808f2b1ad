// Stand-in for a Firebase Crashlytics report model type: the application part of an event (not served by any registry).
package q4;

/** The application part of a crash event. */
public final class i1_2 {
}
