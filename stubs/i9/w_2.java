// Stand-in for the coroutine builders as the app's shrinker named them: i is launch.
package i9;

import nb.p_2;

import xb.f0_2;

public final class w_2 {
    // Runs block on the scope's pool and returns at once; context and mask are not used.
    public static void i(f0_2 scope, Object context, p_2 block, int mask) {
        scope.b.execute(() -> block.invoke(scope, null));
    }
}
