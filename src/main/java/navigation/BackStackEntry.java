/*
 * Bundles what one back-stack destination needs: the destination and its arguments, the lifecycle
 * state of its host, the provider of view-model stores, an id and saved state. All fields are
 * final and set once in the constructor, and the bundles are kept as passed, so later changes to
 * them show through.
 */
package navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavDestination;

/**
 * A destination on the back stack with its arguments, the host's lifecycle state and its id.
 */
public final class BackStackEntry {
    public final Context context;
    public final NavDestination destination;
    public final Bundle arguments;
    public final Lifecycle.State hostLifecycleState;
    public final ViewModelStoreProvider viewModelStoreProvider;
    public final String id;
    public final Bundle savedState;

    public BackStackEntry(Context context, NavDestination destination, Bundle arguments,
            Lifecycle.State hostLifecycleState, ViewModelStoreProvider viewModelStoreProvider, String id,
            Bundle savedState) {
        this.context = context;
        this.destination = destination;
        this.arguments = arguments;
        this.hostLifecycleState = hostLifecycleState;
        this.viewModelStoreProvider = viewModelStoreProvider;
        this.id = id;
        this.savedState = savedState;
    }
}
