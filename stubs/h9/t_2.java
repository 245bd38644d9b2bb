// Stand-in for the image loader, as the app's shrinker named it: loads urls over URLConnection on a pool,
// decodes, resizes and transforms them, keeps them in a memory cache and delivers on the main thread.
package h9;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class t_2 {
    // Where a bitmap came from.
    public enum d_2 { MEMORY, NETWORK }

    private static t_2 instance;

    final Handler main = new Handler(Looper.getMainLooper());
    // The action pending for each target; used on the main thread.
    final Map<Object, d0_2> targets = new HashMap<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static synchronized t_2 f(Context context) {
        if (instance == null) instance = new t_2();
        return instance;
    }

    public x_2 d(String url) {
        return new x_2(this, url);
    }

    // Cancels the load pending for target.
    public void a(Object target) {
        d0_2 action = this.targets.remove(target);
        if (action != null) action.cancelled = true;
    }

    public Bitmap e(String key) {
        return this.cache.get(key);
    }

    public void c(d0_2 action) {
        if (action.target != null) {
            a(action.target);
            this.targets.put(action.target, action);
        }
        this.pool.execute(action);
    }

    Bitmap load(w_2 request, int policy, String key) throws IOException {
        Bitmap bitmap = this.cache.get(key);
        if (bitmap != null) return bitmap;
        if (policy == x_2.CACHE_ONLY) throw new IOException("Not in the memory cache: " + request.a);
        try (InputStream in = new URL(request.a).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IOException("Not an image: " + request.a);
        if (request.b > 0) bitmap = Bitmap.createScaledBitmap(bitmap, request.b, request.c, true);
        for (e0_2 transformation : request.d) bitmap = transformation.a(bitmap);
        this.cache.put(key, bitmap);
        return bitmap;
    }
}
