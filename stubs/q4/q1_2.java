// Stand-in for a Firebase Crashlytics report model type: the list of stack frames of an event (not served by any registry).
package q4;

/** The list of stack frames of a crash event. */
public final class q1_2 {
}
