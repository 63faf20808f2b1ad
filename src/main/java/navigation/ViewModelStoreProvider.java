package navigation;

/**
 * Provides the view-model stores of back stack entries.
 */
public interface ViewModelStoreProvider {
}
