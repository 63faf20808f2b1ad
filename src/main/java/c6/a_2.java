package c6;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import y5.b_2;

public final class a_2 extends b6.a_2 {
    @Override
    public final long d(long from, long until) {
        // Upper bound is exclusive; ThreadLocalRandom throws IllegalArgumentException unless from
        // < until.
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public final Random e() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        b_2.e("current()", current);
        return current;
    }
}
