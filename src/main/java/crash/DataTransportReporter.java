/*
 * Sends crash reports through a DataTransport Transport as urgent events, and tracks a backoff
 * level between 0 and 100. The constructor derives the millisecond backoff step and a queue sized
 * from ratePerMinute, and that queue also backs a one-thread ThreadPoolExecutor.
 * updateBackoffLevel moves the level by comparing the queue's fill with its capacity. sendReport
 * logs, wraps the payload and schedules it with a ReportCallback that gets this reporter, the
 * TaskCompletionSource and the report.
 */
package crash;

import android.util.Log;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.tasks.TaskCompletionSource;

import callback.ReportCallback;

import config.ReporterConfig;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import report.CrashReport;

import store.ReportStore;


public final class DataTransportReporter {

  public final Transport dataTransport;
  public final double ratePerMinute;
  public final long backoffStepMillis;
  public final double backoffBase;
  public final ReportStore reportStore;
  public final ThreadPoolExecutor executor;

  public final int queueCapacity;
  public final ArrayBlockingQueue queue;

  public int backoffLevel;
  public long lastCheckTime;

  public DataTransportReporter(Transport dataTransport, ReporterConfig config, ReportStore reportStore) {

    this.dataTransport = dataTransport;

    this.ratePerMinute = config.ratePerMinute;
    this.backoffStepMillis = 1000L * config.backoffStepSeconds;
    this.backoffBase = config.backoffBase;

    this.reportStore = reportStore;

    // The queue capacity is the truncated value of ratePerMinute. A value below 1 makes the
    // ArrayBlockingQueue constructor throw IllegalArgumentException.
    queueCapacity = (int) ratePerMinute;

    queue = new ArrayBlockingQueue<>(queueCapacity);
    executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, queue);

    backoffLevel = 0;
    lastCheckTime = 0;
  }

  /**
   * Moves the level one step for each whole backoffStepMillis since lastCheckTime: up to at most
   * 100 while the queue is full, otherwise down to no lower than 0. For example, a 60 s step and
   * 150000 ms elapsed give timeDiff 2. lastCheckTime moves only when the level changes, so
   * leftover time carries over.
   */
  public int updateBackoffLevel() {

    // The first call starts the clock, so it sees timeDiff 0 and returns the level unchanged.
    if (lastCheckTime == 0) {
      lastCheckTime = System.currentTimeMillis();
    }

    // A backoffStepSeconds of zero makes backoffStepMillis zero, and this division then throws
    // ArithmeticException.
    int timeDiff = (int) ((System.currentTimeMillis() - lastCheckTime) / backoffStepMillis);

    int newBackoffLevel;

    if (queue.size() == queueCapacity) {
      newBackoffLevel = Math.min(100, backoffLevel + timeDiff);
    } else {
      newBackoffLevel = Math.max(0, backoffLevel - timeDiff);
    }

    if (backoffLevel != newBackoffLevel) {
      backoffLevel = newBackoffLevel;
      lastCheckTime = System.currentTimeMillis();
    }

    return backoffLevel;
  }

  public final void sendReport(CrashReport report, TaskCompletionSource handler) {

    String message;

    message = "Sending report through Google DataTransport: " + report.reportId;

    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", message, null);
    }

    Event event =
            Event.ofUrgent(report.payload);

    ReportCallback cb =
            new ReportCallback(this, handler, report, 5);

    // The transport calls cb back with the outcome later; handler reaches nothing here except
    // through cb.
    dataTransport.schedule(event, cb);
  }
}
