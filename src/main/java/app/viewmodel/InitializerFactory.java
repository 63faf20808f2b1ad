package app.viewmodel;

import androidx.lifecycle.t0_2;
import androidx.lifecycle.v0_2;

/**
 * Builds a view model from the initializer whose class matches the requested one. This needs the
 * extras path.
 */
public final class InitializerFactory implements v0_2 {

    public final Initializer[] initializers;

    public InitializerFactory(Initializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final t0_2 c(Class modelClass) {
        // Always throws, so creation must go through j with extras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");

    }

    @Override
    public final t0_2 j(Class modelClass, MutableExtras extras) {
        t0_2 viewModel = null;
        // Every matching initializer is run; the last match decides
        for (Initializer initializer : initializers) {
            if (y5.b_2.a(initializer.viewModelClass, modelClass)) {
                var vm = initializer.viewModelFactory.invoke(extras);
                if (vm instanceof t0_2 model) {
                    viewModel = model;
                } else {
                    // A matching initializer that returns a non-t0_2 value clears any earlier
                    // match.
                    viewModel = null;
                }
            }
        }
        if (viewModel != null) {
            return viewModel;
        }
        // Reached both when nothing matches and when the last match produced no t0_2.
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
