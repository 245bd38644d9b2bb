// Stand-in for the image loader's action, as the app's shrinker named it: loads a request on the loader's pool
// and delivers it on the main thread to its target (an ImageView, a c0_2 or none) and callback.
package h9;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class d0_2 implements Runnable {
    final t_2 loader;
    final Object target;
    final w_2 request;
    final int policy;
    final String key;
    final int errorDrawable;
    e_2 callback;
    boolean cancelled;

    public d0_2(t_2 loader, Object target, w_2 request, int policy, String key, int errorDrawable) {
        this.loader = loader;
        this.target = target;
        this.request = request;
        this.policy = policy;
        this.key = key;
        this.errorDrawable = errorDrawable;
    }

    @Override
    public void run() {
        t_2.d_2 from = this.loader.e(this.key) != null ? t_2.d_2.MEMORY : t_2.d_2.NETWORK;
        Bitmap bitmap;
        try {
            bitmap = this.loader.load(this.request, this.policy, this.key);
        } catch (Exception e) {
            bitmap = null;
        }
        Bitmap loaded = bitmap;
        this.loader.main.post(() -> deliver(loaded, from));
    }

    private void deliver(Bitmap bitmap, t_2.d_2 from) {
        if (this.cancelled) return;
        this.loader.targets.remove(this.target, this);
        if (this.target instanceof ImageView) {
            ImageView view = (ImageView) this.target;
            if (bitmap != null) view.setImageBitmap(bitmap);
            else if (this.errorDrawable != 0) view.setImageResource(this.errorDrawable);
        } else if (this.target instanceof c0_2) {
            if (bitmap != null) ((c0_2) this.target).b(bitmap, from);
            else ((c0_2) this.target).a();
        }
        if (this.callback == null) return;
        if (bitmap != null) this.callback.b();
        else this.callback.a();
    }
}
