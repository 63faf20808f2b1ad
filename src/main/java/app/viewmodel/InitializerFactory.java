package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a view model from the initializer whose class matches the requested one. This needs the
 * extras path.
 */
public final class InitializerFactory implements ViewModelProvider.Factory {

    public final Initializer[] initializers;

    public InitializerFactory(Initializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Always throws, so creation must go through create with extras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");

    }

    public final ViewModel create(Class modelClass, MutableExtras extras) {
        ViewModel viewModel = null;
        // Every matching initializer is run; the last match decides
        for (Initializer initializer : initializers) {
            if (Intrinsics.areEqual(initializer.viewModelClass, modelClass)) {
                var vm = initializer.viewModelFactory.invoke(extras);
                if (vm instanceof ViewModel model) {
                    viewModel = model;
                } else {
                    // A matching initializer that returns a non-ViewModel value clears any earlier
                    // match.
                    viewModel = null;
                }
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        // Reached both when nothing matches and when the last match produced no ViewModel.
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
