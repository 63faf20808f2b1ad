/*
 * Checks the reporter's backoff level and how it sends a report. The fake Transport records every
 * event and casts each schedule callback to ReportCallback, so the tests can read what sendReport
 * passed along. Backoff is driven by filling or clearing the queue and moving lastCheckTime back
 * by hand.
 */
package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import callback.ReportCallback;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import config.ReporterConfig;
import report.CrashReport;
import store.ReportStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTransportReporterTest {

    private final List<Event> sent = new ArrayList<>();
    private final List<ReportCallback> callbacks = new ArrayList<>();

    /**
     * Builds a reporter with a fixed backoff base of 1.2, a fresh ReportStore and the given rate
     * and step; a rate of 2.9 per minute gives a queue capacity of 2, as asserted below.
     */
    private DataTransportReporter reporter(double ratePerMinute, int backoffStepSeconds) {
        ReporterConfig config = new ReporterConfig();
        config.ratePerMinute = ratePerMinute;
        config.backoffStepSeconds = backoffStepSeconds;
        config.backoffBase = 1.2;
        return new DataTransportReporter(new Transport() {
            @Override
            public void send(Event event) {
                sent.add(event);
            }

            @Override
            public void schedule(Event event, TransportScheduleCallback callback) {
                sent.add(event);
                callbacks.add((ReportCallback) callback);
            }
        }, config, new ReportStore());
    }

    @Test
    public void backoffRisesWhileTheQueueIsFullAndFallsOtherwise() {
        DataTransportReporter reporter = reporter(2.9, 1);
        assertEquals(2, reporter.queueCapacity);
        reporter.queue.add((Runnable) () -> { });
        reporter.queue.add((Runnable) () -> { });
        // 3.5 seconds at a 1-second step are three whole periods; with the queue full, 2 of 2, the
        // level climbs one per period to 3.
        reporter.lastCheckTime = System.currentTimeMillis() - 3500;
        assertEquals(3, reporter.updateBackoffLevel());
        reporter.queue.clear();
        // With the queue empty, two periods bring the level down by two, from 3 to 1.
        reporter.lastCheckTime = System.currentTimeMillis() - 2000;
        assertEquals(1, reporter.updateBackoffLevel());
        // less than a whole period: no change, and the check time is kept
        long kept = reporter.lastCheckTime;
        assertEquals(1, reporter.updateBackoffLevel());
        assertEquals(kept, reporter.lastCheckTime);
    }

    @Test
    public void sendReportHandsTheEventAtHighestPriorityToTheTransport() {
        DataTransportReporter reporter = reporter(10, 60);
        CrashReport report = new CrashReport("id-1", "payload");
        TaskCompletionSource handler = new TaskCompletionSource();
        // Only schedule stores a callback, so these reads show that sendReport schedules the event
        // and passes the reporter, handler and report along.
        reporter.sendReport(report, handler);
        assertEquals("payload", sent.get(0).getPayload());
        assertEquals(Priority.HIGHEST, sent.get(0).getPriority());
        assertSame(reporter, callbacks.get(0).reporter);
        assertSame(handler, callbacks.get(0).handler);
        assertSame(report, callbacks.get(0).report);
    }
}
