// Stand-in for the coroutine library's marker of a lookup that found no segment.
package coroutines;

public final class Sentinels {
    public static final Object NO_SEGMENT = new Object();
}
