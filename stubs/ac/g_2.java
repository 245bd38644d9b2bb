// Stand-in for Kotlin's Result helpers as the app's shrinker named them; hands on to kotlin-stdlib.
package ac;

import kotlin.ResultKt;

public final class g_2 {
    // Throws the exception of a failed result; any other value passes.
    public static void I(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
