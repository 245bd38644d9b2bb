/*
 * Random source that delegates every call to the calling thread's ThreadLocalRandom, so this
 * instance keeps no state of its own.
 */
package rb;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

public final class a extends qb.a {
    @Override
    public final int c(int origin, int bound) {
        // origin is inclusive and bound is exclusive; origin >= bound, as in c(3, 3), throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public final long e(long bound) {
        // Returns a value in [0, bound), the same range as f; bound must be positive, or
        // IllegalArgumentException is thrown.
        return ThreadLocalRandom.current().nextLong(bound);
    }

    @Override
    public final long f(long bound) {
        return ThreadLocalRandom.current().nextLong(0L, bound);
    }

    @Override
    public final Random g() {
        // The returned object belongs to the thread that called g.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
