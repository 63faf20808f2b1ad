/*
 * Checks that PlatformThreadLocalRandom draws from the current thread's ThreadLocalRandom and that
 * the upper bound of nextLong is exclusive.
 */
package random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Under Robolectric, because kotlin.random.Random reads android.os.Build when it is first loaded.
@RunWith(RobolectricTestRunner.class)
public class PlatformThreadLocalRandomTest {

    @Test
    public void drawsFromTheThreadLocalRandomWithAnExclusiveBound() {
        PlatformThreadLocalRandom random = new PlatformThreadLocalRandom();
        assertSame(ThreadLocalRandom.current(), random.getImpl());
        // The range [5, 6) holds only 5, so the result is fixed; a reversed range is rejected with
        // IllegalArgumentException.
        assertEquals(5L, random.nextLong(5L, 6L));
        try {
            random.nextLong(6L, 5L);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
