// Stand-in for the image loader's request creator, as the app's shrinker named it.
package h9;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;

public final class x_2 {
    // A network policy for d: the image comes from the memory cache or not at all.
    public static final int CACHE_ONLY = 1;

    public final t_2 a;
    public final w_2.a_2 b;
    // The drawable shown in an ImageView when the load fails; 0 for none.
    public int c;
    public int d;

    x_2(t_2 loader, String url) {
        this.a = loader;
        this.b = new w_2.a_2(url);
    }

    public x_2 e(e0_2 transformation) {
        this.b.transformations.add(transformation);
        return this;
    }

    public w_2 a(long started) {
        return new w_2(this.b.url, this.b.width, this.b.height, new ArrayList<>(this.b.transformations));
    }

    // Loads into the view, replacing any load pending for it; callback may be null.
    public void c(ImageView view, e_2 callback) {
        enqueue(view, callback);
    }

    // Loads into the memory cache only.
    public void fetch(e_2 callback) {
        enqueue(null, callback);
    }

    // Loads at once, on the calling thread.
    public Bitmap b() throws IOException {
        w_2 request = a(System.nanoTime());
        return this.a.load(request, this.d, h0_2.b(request, new StringBuilder()));
    }

    private void enqueue(Object target, e_2 callback) {
        w_2 request = a(System.nanoTime());
        d0_2 action = new d0_2(this.a, target, request, this.d, h0_2.b(request, new StringBuilder()), this.c);
        action.callback = callback;
        this.a.c(action);
    }
}
