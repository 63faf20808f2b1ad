package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of the statistics screen, shared through the activity.
 */
public class AddChecklistViewModel extends ViewModel {
}
