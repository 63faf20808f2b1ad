/*
 * Checks a list over an enum constant array whose lookups rely on each constant's ordinal: a
 * constant is found only at the index equal to its ordinal, and the size is the array length.
 */
package app.util.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class EnumEntriesListTest {

    @Test
    public void findsConstantsOnlyAtTheirOrdinal() {
        EnumEntriesList list = new EnumEntriesList(TimeUnit.values());
        // TimeUnit has seven constants, with SECONDS at ordinal 3.
        assertEquals(7, list.size());
        assertEquals(TimeUnit.SECONDS, list.get(3));
        assertEquals(3, list.indexOf(TimeUnit.SECONDS));
        assertEquals(3, list.lastIndexOf(TimeUnit.SECONDS));
        assertTrue(list.contains(TimeUnit.DAYS));
        // Neither a string nor a constant of another enum ever matches.
        assertFalse(list.contains("DAYS"));
        assertEquals(-1, list.indexOf(Thread.State.NEW));

        EnumEntriesList shifted = new EnumEntriesList(new TimeUnit[] {TimeUnit.SECONDS, TimeUnit.NANOSECONDS});
        // SECONDS sits at index 0 although its ordinal is 3, so it is not found. DAYS (ordinal 6)
        // lies past the size of 2 and yields −1 instead of throwing.
        assertFalse(shifted.contains(TimeUnit.SECONDS));
        assertEquals(-1, shifted.indexOf(TimeUnit.DAYS));
        try {
            shifted.get(2);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("index: 2, size: 2", e.getMessage());
        }
    }
}
