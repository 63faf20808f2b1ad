// Stand-in for Firebase Crashlytics' transport schedule callback (not served by any registry).
package callback;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import crash.DataTransportReporter;
import report.CrashReport;

/** Ties a sent report to its reporter, its result handler and a code; completes the handler once scheduled. */
public class ReportCallback implements TransportScheduleCallback {
    public final DataTransportReporter reporter;
    public final TaskCompletionSource handler;
    public final CrashReport report;
    public final int code;

    public ReportCallback(DataTransportReporter reporter, TaskCompletionSource handler, CrashReport report, int code) {
        this.reporter = reporter;
        this.handler = handler;
        this.report = report;
        this.code = code;
    }

    /**
     * On success this stub only completes the handler with the report and never reads reporter or
     * code, unlike Crashlytics, whose schedule callback first flushes the scheduled reports when
     * the report was sent on demand.
     */
    @Override
    public void onSchedule(Exception error) {
        if (error != null) {
            handler.trySetException(error);
        } else {
            handler.trySetResult(report);
        }
    }
}
