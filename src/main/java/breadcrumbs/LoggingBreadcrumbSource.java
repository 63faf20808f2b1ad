package breadcrumbs;

import android.util.Log;


/**
 * Breadcrumb source that only logs that no handler could be registered.
 */
public final class LoggingBreadcrumbSource implements BreadcrumbSource{

    @Override
    public final void registerHandler(BreadcrumbHandler handler) {
        // Only logs, and only when debug logging is enabled for this tag; the state passed in is
        // ignored.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                    "FirebaseCrashlytics",
                    "Could not register handler for breadcrumbs events.",
                    null);
        }
    }
}
