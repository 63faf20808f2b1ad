package crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import callback.ReportCallback;
import config.ReporterConfig;
import report.CrashReport;
import store.ReportStore;
import tasks.ResultHandler;
import y1.a_2;
import y1.c_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTransportReporterTest {

    private final List<a_2> sent = new ArrayList<>();
    private final List<ReportCallback> callbacks = new ArrayList<>();

    private DataTransportReporter reporter(double maxSize, int delaySeconds) {
        ReporterConfig config = new ReporterConfig();
        config.maxSizeMbs = maxSize;
        config.delaySeconds = delaySeconds;
        config.sizeFactor = 1.2;
        return new DataTransportReporter((event, callback) -> {
            sent.add(event);
            callbacks.add(callback);
        }, config, new ReportStore());
    }

    @Test
    public void backoffRisesWhileTheQueueIsFullAndFallsOtherwise() {
        DataTransportReporter reporter = reporter(2.9, 1);
        assertEquals(2, reporter.queueCapacity);
        reporter.queue.add((Runnable) () -> { });
        reporter.queue.add((Runnable) () -> { });
        reporter.lastCheckTime = System.currentTimeMillis() - 3500;
        assertEquals(3, reporter.updateBackoffLevel());
        reporter.queue.clear();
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
        ResultHandler handler = new ResultHandler();
        reporter.sendReport(report, handler);
        assertEquals("payload", sent.get(0).payload);
        assertEquals(c_2.HIGHEST, sent.get(0).priority);
        assertSame(reporter, callbacks.get(0).reporter);
        assertSame(handler, callbacks.get(0).handler);
        assertSame(report, callbacks.get(0).report);
    }
}
