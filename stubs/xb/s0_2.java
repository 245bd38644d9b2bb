// Stand-in for the coroutine dispatchers as the app's shrinker named them: c is the IO pool.
package xb;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class s0_2 {
    public static final ExecutorService c = Executors.newCachedThreadPool();
}
