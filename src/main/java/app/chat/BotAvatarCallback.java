/*
 * Callback with two hooks for a bot avatar image. a() is the error path: it logs a cache miss when
 * App.debug is set, then builds a new request for url from the context, applies
 * ImageTransformation, stores the unknown-avatar drawable in field c and delivers the result into
 * imageView. b() does nothing.
 */
package app.chat;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import h9.t_2;
import h9.x_2;

import net.albs.assistant.App;
import net.albs.assistant.R;

import transform.ImageTransformation;

public final class BotAvatarCallback implements h9.e_2 {

    public final Context context;
    public final int size;
    public final ImageView imageView;
    public final String url;
    
    public BotAvatarCallback(int size, Context context, ImageView imageView, String url) {
        this.url = url;
        this.context = context;
        this.size = size;
        this.imageView = imageView;
    }

    @Override
    public final void a() {
        if (App.debug)
            Log.d("Picasso", "Could not fetch image from cache, trying online: " + this.url);
        x_2 imageRequest = t_2.f(this.context).d(this.url);
        // Both dimensions use size, so the request is square; for example, size 96 gives 96 by 96.
        imageRequest.b.b(this.size, this.size);
        imageRequest.e(new ImageTransformation());
        imageRequest.c = R.drawable.app_social_unknown_avatar;
        imageRequest.c(this.imageView, null);
    }

    @Override
    public final void b() {
        
    }
}
