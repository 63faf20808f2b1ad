package loader;

import androidx.lifecycle.ViewModel;

/**
 * View model that keeps a screen's loaders across configuration changes.
 */
public class LoaderStateViewModel extends ViewModel {
}
