// Stand-in for a Firebase Crashlytics report model type: the device part of an event (not served by any registry).
package report;

/** The device part of a crash event. */
public final class EventDevice {
}
