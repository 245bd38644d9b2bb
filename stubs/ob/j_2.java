// Stand-in for Kotlin's null-check intrinsics as the app's shrinker named them; hands on to kotlin-stdlib.
package ob;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
