// Stand-in for Firebase Crashlytics' report with its id (not served by any registry).
package report;

/** A crash report: its id and the payload that is sent. */
public class CrashReport {
    public final String reportId;
    public final Object payload;

    public CrashReport(String reportId, Object payload) {
        this.reportId = reportId;
        this.payload = payload;
    }
}
