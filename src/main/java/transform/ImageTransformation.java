/*
 * Crops a bitmap to a circle. The source is first cut to its centred square, then drawn as a
 * shader-filled circle onto a new transparent bitmap.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Crops a bitmap to the largest circle centred in it, for avatars.
 */
public final class ImageTransformation implements h9.e0_2 {

    @Override
    public final Bitmap a(Bitmap source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Example: a 100x80 source gives a size of 80, and the square starts at ((100 - 80) / 2,
        // 0) = (10, 0).
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // ARGB_8888 keeps an alpha channel, so the corners outside the circle stay transparent.
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the square at the same coordinates as the canvas. CLAMP matters only
        // at the edges, since the circle never leaves the square.
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        new Canvas(circle).drawCircle(radius, radius, radius, paint);
        return circle;
    }

    @Override
    public final String b() {
        return "circle";
    }
}
