// Stand-in for a Firebase Crashlytics report model type: the log part of an event (not served by any registry).
package q4;

/** The log part of a crash event. */
public final class k1_2 {
}
