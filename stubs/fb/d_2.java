// Stand-in for the coroutine continuation type as the app's shrinker named it.
package fb;

public interface d_2<T> {
}
