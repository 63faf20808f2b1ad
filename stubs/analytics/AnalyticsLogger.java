// Stand-in for Firebase Crashlytics' analytics event logger (not served by any registry).
package analytics;

import android.os.Bundle;

/** Logs a Crashlytics event to analytics. */
public interface AnalyticsLogger {
    void logEvent(Bundle bundle);
}
