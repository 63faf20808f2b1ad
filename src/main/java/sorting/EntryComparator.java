/*
 * Sorts tasks with one comparator in which kind picks the key; the descending kinds reuse the
 * ascending ones with the two arguments swapped.
 */
package sorting;

import java.util.Comparator;

import model.RecordedEntry;

/**
 * Orders tasks by kind: 1 name, 2 frequency (days between runs), 3 difficulty, each ascending;
 * 4, 5 and 6 the same descending; any other kind (7) by due time, soonest first.
 */
public class EntryComparator implements Comparator<RecordedEntry> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(RecordedEntry a, RecordedEntry b) {
        switch (kind) {
            case 1:
                return name(a).compareToIgnoreCase(name(b));
            case 2:
                return Float.compare(a.getFrequency(), b.getFrequency());
            case 3:
                return Integer.compare(a.getLevel(), b.getLevel());
            case 4:
            case 5:
            case 6:
                // Kind 5, for example, becomes kind 2 compared as (b, a), which reverses the
                // frequency order.
                return new EntryComparator(kind - 3).compare(b, a);
            default:
                return Long.compare(a.getDueTime(), b.getDueTime());
        }
    }

    private static String name(RecordedEntry entry) {
        // A null name sorts as the empty string, before every non-empty name.
        return entry.getName() == null ? "" : entry.getName();
    }
}
