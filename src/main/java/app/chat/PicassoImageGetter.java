/*
 * Html.ImageGetter that returns an empty DrawableHolder immediately and fills it in when the
 * bitmap for source arrives. The anonymous c0_2 target wraps the bitmap scaled to a tenth of its
 * size, puts it in the holder and sets the text again so the image is laid out. If pic.e(key)
 * already returns a bitmap, the target receives it synchronously, tagged MEMORY. Otherwise, a d0_2
 * job built from the request is handed to pic.c.
 */
package app.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import h9.c0_2;
import h9.d0_2;
import h9.h0_2;
import h9.t_2;
import h9.w_2;
import h9.x_2;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.MainActivity;

public final class PicassoImageGetter implements Html.ImageGetter {

    public final TextView textView;
    public final Context context;

    public PicassoImageGetter(TextView textView, MainActivity context) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        this.textView = textView;
        this.context = context;
    }

    @Override
    public final Drawable getDrawable(String source) {
        Intrinsics.checkNotNullParameter(source, "source");

        DrawableHolder drawableHolder = new DrawableHolder();

        x_2 r = t_2.f(this.context).d(source);
        c0_2 t = new c0_2() {
            @Override
            public final void a() {

            }

            @Override
            public final void b(Bitmap bitmap, t_2.d_2 from) {
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                Intrinsics.checkNotNullParameter(from, "from");
                try {
                    BitmapDrawable bd;
                    bd = new BitmapDrawable(textView.getResources(), bitmap);
                    // Scales the image to 10%: a bitmap of 800 by 400 gets bounds of 80 by 40. The
                    // int cast truncates, so any side under 10 pixels becomes 0.
                    int width = (int) (bd.getIntrinsicWidth() * 0.1f);
                    int height = (int) (bd.getIntrinsicHeight() * 0.1f);

                    bd.setBounds(0, 0, width, height);
                    drawableHolder.drawable = bd;
                    // The holder is the object Html placed in the text, so its own bounds must be
                    // set too, not just those of the inner drawable.
                    drawableHolder.setBounds(0, 0, width, height);

                    textView.invalidate();
                    // Setting the same text again forces the spans to be measured with the new
                    // bounds; invalidate alone would only redraw.
                    textView.setText(textView.getText());
                }
                catch (Exception e) {
                    Log.e("PicassoImageGetter", "Error showing image.", e);
                }
            }
        };
        long started = System.nanoTime();
        // This check runs before any request work, so calling getDrawable from a background thread
        // throws IllegalStateException.
        boolean onMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();

        if (!onMainThread) throw new IllegalStateException("Method call should happen from the main thread.");

        // When r.b.a() is false, only r.a.a(t) is called, and the holder is returned without a
        // bitmap from this method.
        if (!r.b.a()) {
            r.a.a(t);
        }
        else {
            w_2 create = r.a(started);

            StringBuilder keyBuilder = h0_2.a;
            String key = h0_2.b(create, keyBuilder);
            // keyBuilder is the shared static h0_2.a, so it is emptied right after the key is
            // built; sharing it relies on the main-thread-only rule above.
            keyBuilder.setLength(0);

            t_2 pic = r.a;
            Bitmap bitmap = pic.e(key);
            if (bitmap != null) {
                pic.a(t);
                t.b(bitmap, t_2.d_2.MEMORY);
            }
            else pic.c(new d0_2(r.a, t, create, r.d, key, r.c));
        }

        return drawableHolder;
    }

    /**
     * Drawable returned to Html before the bitmap exists. draw delegates to the inner drawable
     * once it is set and draws nothing before that.
     */
    public final class DrawableHolder extends BitmapDrawable {
        public Drawable drawable;

        @Override
        public final void draw(Canvas canvas) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            if (this.drawable != null) this.drawable.draw(canvas);
        }
    }
}
