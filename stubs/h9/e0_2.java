// Stand-in for the image loader's transformation, as the app's shrinker named it: a() transforms, b() is its
// part of the cache key.
package h9;

import android.graphics.Bitmap;

public interface e0_2 {
    Bitmap a(Bitmap source);

    String b();
}
