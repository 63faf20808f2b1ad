package viewhelpers;

/** The helper type UiHelpers' view-helper instances share; it declares no members. */
public interface ViewHelperCallbacks {
}
