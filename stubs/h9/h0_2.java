// Stand-in for the image loader's utilities, as the app's shrinker named them.
package h9;

public final class h0_2 {
    // The key builder for the main thread.
    public static final StringBuilder a = new StringBuilder();

    // The memory-cache key of a request: url, size and transformations.
    public static String b(w_2 request, StringBuilder builder) {
        builder.append(request.a).append('\n');
        if (request.b > 0) builder.append("resize:").append(request.b).append('x').append(request.c).append('\n');
        for (e0_2 transformation : request.d) builder.append(transformation.b()).append('\n');
        return builder.toString();
    }
}
