/*
 * Checks that an anonymous TypeToken subclass captures its type argument, its raw class and a
 * readable type name. It also checks that the token equals one built from the same Type, with the
 * same hash code.
 */
package reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TypeTokenTest {

    @Test
    public void capturesTheTypeArgumentAndComparesByCanonicalType() {
        TypeToken<List<String>> captured = new TypeToken<List<String>>() {};
        assertEquals(List.class, captured.rawType);
        assertEquals("java.util.List<java.lang.String>", captured.toString());
        TypeToken<?> same = new TypeToken<>(captured.type);
        assertEquals(captured, same);
        assertEquals(captured.hashCode(), same.hashCode());
        assertFalse(captured.equals(new TypeToken<Map<String, String>>() {}));
        try {
            // A raw anonymous subclass has no type argument to capture, so construction throws.
            new TypeToken() {};
            fail();
        } catch (RuntimeException e) {
            assertEquals("Missing type parameter.", e.getMessage());
        }
    }
}
