// Stand-in for Firebase Crashlytics' report file store (not served by any registry).
package store;

/** Where reports are kept on disk; the reporter only holds it. */
public class ReportStore {
}
