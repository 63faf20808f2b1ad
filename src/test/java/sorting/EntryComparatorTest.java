/*
 * Checks the seven sort kinds of EntryComparator on three entries that differ in name, frequency,
 * level and due time. order sorts a copy and joins the names, so each expected string is the
 * resulting order.
 */
package sorting;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.RecordedEntry;

import org.junit.Test;

public class EntryComparatorTest {

    private static RecordedEntry entry(String name, float frequency, int level, long dueTime) {
        RecordedEntry entry = new RecordedEntry();
        entry.setName(name);
        entry.setFrequency(frequency);
        entry.setLevel(level);
        entry.setDueTime(dueTime);
        return entry;
    }

    private static String order(int kind, List<RecordedEntry> entries) {
        List<RecordedEntry> sorted = new ArrayList<>(entries);
        Collections.sort(sorted, new EntryComparator(kind));
        StringBuilder names = new StringBuilder();
        for (RecordedEntry entry : sorted) {
            names.append(entry.getName());
        }
        return names.toString();
    }

    @Test
    public void everyKindOrdersByItsValue() {
        List<RecordedEntry> entries = Arrays.asList(
                entry("b", 7f, 0, 300L), entry("C", 0.5f, 4, 100L), entry("a", 30f, 2, 200L));
        // Kind 1 ignores case (a, b, C, where case-sensitive order would put C first), kind 3
        // matches ascending level 0, 2, 4, kind 4 ascending frequency 0.5, 7, 30, and kinds 6 and
        // 7 ascending due time 100, 200, 300.
        assertEquals("abC", order(1, entries));
        assertEquals("Cba", order(2, entries));
        assertEquals("baC", order(3, entries));
        assertEquals("Cba", order(4, entries));
        assertEquals("abC", order(5, entries));
        assertEquals("Cab", order(6, entries));
        assertEquals("Cab", order(7, entries));
    }
}
