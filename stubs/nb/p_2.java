// Stand-in for Kotlin's two-argument function type as the app's shrinker named it.
package nb;

public interface p_2 {
    Object invoke(Object p1, Object p2);
}
