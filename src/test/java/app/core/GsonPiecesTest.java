/*
 * Plain JUnit tests for three Gson-style pieces: LinkedMap's entry and key views with their
 * iterators, an exclusion adapter that either skips a value or hands it on, and LazyNumber's
 * conversions and equality. The map assertions depend on insertion order, because every expected
 * string lists keys in the order they were put.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.Test;

public class GsonPiecesTest {

    /**
     * Values are the upper-cased keys, inserted in argument order, so expected strings can be
     * written by hand.
     */
    private static LinkedMap map(String... keys) {
        LinkedMap map = new LinkedMap();
        for (String key : keys) {
            map.put(key, key.toUpperCase());
        }
        return map;
    }

    @Test
    public void entryAndKeyViewsReadAndWriteThroughInOrder() {
        LinkedMap map = map("b", "a", "c");
        assertEquals("[b=B, a=A, c=C]", map.entrySet().toString());
        assertEquals("[b, a, c]", map.keySet().toString());
        // An entry matches only if both key and value match; a bare key is not an entry, and an
        // entry with the wrong value removes nothing.
        assertTrue(map.entrySet().contains(new AbstractMap.SimpleEntry<>("a", "A")));
        assertFalse(map.entrySet().contains(new AbstractMap.SimpleEntry<>("a", "B")));
        assertFalse(map.entrySet().contains("a"));
        assertFalse(map.entrySet().remove(new AbstractMap.SimpleEntry<>("a", "B")));
        assertTrue(map.entrySet().remove(new AbstractMap.SimpleEntry<>("a", "A")));
        // Removing a null key or a key already gone returns false and leaves the map as it was.
        assertFalse(map.keySet().remove(null));
        assertTrue(map.keySet().remove("b"));
        assertFalse(map.keySet().remove("b"));
        assertEquals("{c=C}", map.toString());
        assertEquals(1, map.keySet().size());
        // The views write through, so clearing the key view empties the map itself.
        map.keySet().clear();
        assertTrue(map.isEmpty());
    }

    @Test
    public void iteratorsFailFastAndRemoveOncePerStep() {
        LinkedMap map = map("x", "y", "z");
        Iterator keys = map.keySet().iterator();
        assertEquals("x", keys.next());
        // A second remove with no next call in between must throw IllegalStateException.
        keys.remove();
        try {
            keys.remove();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals("y", keys.next());
        // A put made directly on the map after the iterator was created must make that iterator's
        // next call throw ConcurrentModificationException.
        map.put("w", "W");
        try {
            keys.next();
            fail();
        } catch (ConcurrentModificationException expected) {
        }
        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            assertTrue(entries.next() instanceof Map.Entry);
        }
        // Once the entries are used up, next throws NoSuchElementException rather than returning
        // null.
        try {
            entries.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        // x went through the iterator and w was added at the end, giving [y, z, w].
        assertEquals("[y, z, w]", map.keySet().toString());
    }

    @Test
    public void exclusionAdapterSkipsOrDelegates() throws Exception {
        Gson gson = new Gson();
        TypeToken<String> type = TypeToken.get(String.class);
        JsonReader reader = new JsonReader(new StringReader("[\"skipped\",\"kept\"]"));
        reader.beginArray();
        // With (true, false) a read skips the value, consuming it and returning null, so the next
        // adapter reads the array's second element.
        assertNull(new ExclusionTypeAdapter(Excluder.DEFAULT, true, false, gson, type).read(reader));
        assertEquals("kept", new ExclusionTypeAdapter(Excluder.DEFAULT, false, true, gson, type).read(reader));

        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.setSerializeNulls(true);
        writer.beginArray();
        // With (false, true) a write puts null in place of "dropped", while (true, false) writes
        // its value as usual.
        new ExclusionTypeAdapter(Excluder.DEFAULT, false, true, gson, type).write(writer, "dropped");
        new ExclusionTypeAdapter(Excluder.DEFAULT, true, false, gson, type).write(writer, "written");
        writer.endArray();
        assertEquals("[null,\"written\"]", out.toString());
    }

    @Test
    public void lazyNumberParsesOnEachConversion() {
        // 3000000000 is beyond int range: longValue keeps it, and intValue must equal the
        // narrowing cast of that long. A decimal string such as 2.5 gives 2 for both int and long.
        LazyNumber number = new LazyNumber("3000000000");
        assertEquals(3000000000L, number.longValue());
        assertEquals((int) 3000000000L, number.intValue());
        assertEquals(2, new LazyNumber("2.5").intValue());
        assertEquals(2L, new LazyNumber("2.5").longValue());
        // Equality follows the text, so "1" and "1.0" are not equal.
        assertEquals(new LazyNumber("1"), new LazyNumber("1"));
        assertFalse(new LazyNumber("1").equals(new LazyNumber("1.0")));
    }
}
