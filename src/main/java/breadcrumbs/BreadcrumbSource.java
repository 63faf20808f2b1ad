package breadcrumbs;

import core.AppState;

/**
 * Source of breadcrumb events for which a handler can be registered.
 */
public interface BreadcrumbSource {
    /**
     * Registers the given handler for breadcrumb events.
     */
    void registerHandler(AppState appState);
}
