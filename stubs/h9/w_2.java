// Stand-in for the image loader's request, as the app's shrinker named it: url, resize and transformations.
package h9;

import java.util.ArrayList;
import java.util.List;

public final class w_2 {
    public final String a;
    public final int b;
    public final int c;
    public final List<e0_2> d;

    w_2(String url, int width, int height, List<e0_2> transformations) {
        this.a = url;
        this.b = width;
        this.c = height;
        this.d = transformations;
    }

    // The request builder.
    public static final class a_2 {
        final String url;
        int width;
        int height;
        final List<e0_2> transformations = new ArrayList<>();

        a_2(String url) {
            this.url = url;
        }

        // Whether there is an image to load.
        public boolean a() {
            return this.url != null;
        }

        // Resizes the loaded image to width x height.
        public a_2 b(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
