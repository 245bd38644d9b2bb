package app.chat;

import android.content.Context;
import android.graphics.Bitmap;

import cb.y_2;

import h9.t_2;
import h9.x_2;

import net.albs.assistant.integration.PlayerService;
import net.albs.assistant.model.Bot;

import transform.ImageTransformation;

@hb.e_2(c = "net.albs.assistant.adapter.BotListAdapter2$Companion$loadImageWithPicassoAsBitmap$1$onError$1", f = "BotListAdapter2.kt", l = {}, m = "invokeSuspend")
public final class LoadBotBitmapOnError extends hb.i_2 implements nb.p_2 {

    public final Bot bot;
    public final Context context;
    public final String url;
    public final int size;

    public LoadBotBitmapOnError(Bot bot, Context context, String url, int size, fb.d_2<? super LoadBotBitmapOnError> continuation) {
        super(2, (fb.d_2) continuation);
        this.bot = bot;
        this.context = context;
        this.url = url;
        this.size = size;
    }

    @Override
    public final fb.d_2<y_2> create(Object obj, fb.d_2<?> continuation) {
        // Each call gets a new instance carrying the same bot, context, url and size; obj is
        // ignored.
        return (fb.d_2<y_2>) (fb.d_2) new LoadBotBitmapOnError(this.bot, this.context, this.url, this.size, (fb.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBotBitmapOnError) (Object) create(obj, (fb.d_2<?>) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        String url = this.url;
        ac.g_2.I(obj);
        // The bitmap is fetched synchronously. Any exception is handed with the url to e7.f.a()
        // and swallowed, so the bot keeps its previous bitmap and the notification is not
        // refreshed.
        try {
            Bot bot = this.bot;
            t_2 picasso = t_2.f(context);
            x_2 imageRequest = picasso.d(url);
            imageRequest.b.b(this.size, this.size);
            imageRequest.e(new ImageTransformation());
            Bitmap bmp = imageRequest.b();
            bot.setNotifBitmap(bmp);
            PlayerService.Companion.updateNotification(context);

        } catch (Exception e) {
            e7.f.a().b(url);
            e7.f.a().c(e);
        }
        return y_2.a;
    }

}
