// Stand-in for Kotlin's platform random base as the app's shrinker named it.
package qb;

import java.util.Random;

public abstract class a {
    public abstract int c(int origin, int bound);

    public abstract long e(long bound);

    public abstract long f(long bound);

    public abstract Random g();
}
