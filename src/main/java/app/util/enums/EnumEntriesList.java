/*
 * Read-only list over an array of enum constants that relies on each constant sitting at its own
 * ordinal. contains and indexOf do not search: they look only at the slot matching the element's
 * ordinal and compare by identity. A null, a non-enum value, or a constant whose ordinal is out of
 * range or whose slot holds something else is reported as absent. lastIndexOf gives the same
 * result as indexOf.
 */
package app.util.enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;

public final class EnumEntriesList extends AbstractList implements Serializable  {

    public final Enum<?>[] entries;

    public EnumEntriesList(Enum<?>[] entries) {
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Null fails the instanceof test, so it is reported as not contained.
        if (!(element instanceof Enum)) return false;
        Enum<?> entry = (Enum<?>) element;
        int ordinal = entry.ordinal();
        Enum<?>[] enumArr = this.entries;
        // An enum constant is present exactly when it sits at its own ordinal
        return (ordinal >= 0 && ordinal <= enumArr.length - 1 ? enumArr[ordinal] : null) == entry;
    }

    @Override
    public final Enum<?> get(int index) {
        Enum<?>[] enumArr = this.entries;
        int length = enumArr.length;
        // Out-of-range indexes throw with both the index and the size, for example "index: 3,
        // size: 3".
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
        return enumArr[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) return -1;
        Enum<?> entry = (Enum<?>) element;
        int ordinal = entry.ordinal();
        Enum<?>[] enumArr = this.entries;
        // With entries [A, B, C], B has ordinal 1 and entries[1] is B, so the result is 1; a
        // constant with ordinal 5 finds no slot and gives -1.
        return (ordinal >= 0 && ordinal <= enumArr.length - 1 ? enumArr[ordinal] : null) == entry ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) return -1;
        return indexOf(element);
    }

}
