// Stand-in for Firebase Crashlytics' transport schedule callback (not served by any registry).
package callback;

import crash.DataTransportReporter;
import report.CrashReport;
import tasks.ResultHandler;

/** Ties a sent report to its reporter, its result handler and a code. */
public class ReportCallback {
    public final DataTransportReporter reporter;
    public final ResultHandler handler;
    public final CrashReport report;
    public final int code;

    public ReportCallback(DataTransportReporter reporter, ResultHandler handler, CrashReport report, int code) {
        this.reporter = reporter;
        this.handler = handler;
        this.report = report;
        this.code = code;
    }
}
