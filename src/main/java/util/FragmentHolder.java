/*
 * Pairs an int tag with an untyped object; both fields are final, so a holder never changes once
 * made.
 */
package util;

/** Hands an object to a list's touch handling: kind 5 an ItemTouchHelper, kind 6 the SymbolsFragment. */
public final class FragmentHolder {
    public final int kind;
    public final Object value;

    public FragmentHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
