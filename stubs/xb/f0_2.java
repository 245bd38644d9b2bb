// Stand-in for a coroutine scope as the app's shrinker named it: the pool its jobs run on.
package xb;

import java.util.concurrent.Executor;

public final class f0_2 {
    public final Executor b;

    private f0_2(Executor dispatcher) {
        this.b = dispatcher;
    }

    public static f0_2 a(Executor dispatcher) {
        return new f0_2(dispatcher);
    }
}
