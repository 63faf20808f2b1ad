package c6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;

public class a_2Test {

    @Test
    public void drawsFromTheThreadLocalRandomWithAnExclusiveBound() {
        a_2 random = new a_2();
        assertSame(ThreadLocalRandom.current(), random.getImpl());
        assertEquals(5L, random.nextLong(5L, 6L));
        try {
            random.nextLong(6L, 5L);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
