// Stand-in for the image loader's target, as the app's shrinker named it: a() on failure, b() with the bitmap.
package h9;

import android.graphics.Bitmap;

public interface c0_2 {
    void a();

    void b(Bitmap bitmap, t_2.d_2 from);
}
