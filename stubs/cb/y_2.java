// Stand-in for Kotlin's Unit as the app's shrinker named it.
package cb;

public final class y_2 {
    public static final y_2 a = new y_2();
}
