package navigation;

import androidx.lifecycle.ViewModel;

/**
 * View model that keeps the view-model stores of the back stack entries.
 */
public class BackStackViewModel extends ViewModel {
}
