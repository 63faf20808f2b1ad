// Stand-in for the helper callback type of the transition/emoji2 internals UiHelpers bundles (not in the build's jars).
package viewhelpers;

/** Marks view helpers; it declares no members. */
public interface ViewHelperCallbacks {
}
