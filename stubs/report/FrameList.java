// Stand-in for a Firebase Crashlytics report model type: the list of stack frames of an event (not served by any registry).
package report;

/** The list of stack frames of a crash event. */
public final class FrameList {
}
