/*
 * Backs the kotlin.random API with the calling thread's ThreadLocalRandom, so each thread draws
 * from its own generator.
 */
package random;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public final class PlatformThreadLocalRandom extends AbstractPlatformRandom {
    @Override
    public final long nextLong(long from, long until) {
        // Upper bound is exclusive; ThreadLocalRandom throws IllegalArgumentException unless from
        // < until.
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public final Random getImpl() {
        // Fetched again on every call, because the current instance belongs to whichever thread
        // calls.
        return ThreadLocalRandom.current();
    }
}
