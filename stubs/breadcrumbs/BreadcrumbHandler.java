// Stand-in for Firebase Crashlytics' breadcrumb handler type (not served by any registry).
package breadcrumbs;

/** Receives breadcrumb events from a breadcrumb source. */
public interface BreadcrumbHandler {
}
