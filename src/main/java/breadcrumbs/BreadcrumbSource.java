package breadcrumbs;

/**
 * Source of breadcrumb events for which a handler can be registered.
 */
public interface BreadcrumbSource {
    /**
     * Registers the given handler for breadcrumb events.
     */
    void registerHandler(BreadcrumbHandler handler);
}
