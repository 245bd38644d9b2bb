package app.chat;

import android.content.Context;
import android.graphics.Bitmap;

import cb.y_2;

import h9.t_2;
import h9.x_2;

import net.albs.assistant.integration.PlayerService;
import net.albs.assistant.model.Bot;

import transform.ImageTransformation;

@hb.e_2(c = "net.albs.assistant.adapter.BotListAdapter2$Companion$loadImageWithPicassoAsBitmap$1$onSuccess$1", f = "BotListAdapter2.kt", l = {}, m = "invokeSuspend")
public final class LoadBotBitmapOnSuccess extends hb.i_2 implements nb.p_2 {

    public final Bot bot;
    public final t_2 picasso;
    public final String url;
    public final int size;
    public final Context context;

    public LoadBotBitmapOnSuccess(Bot bot, t_2 picasso, String url, int size, Context context, fb.d_2<? super LoadBotBitmapOnSuccess> continuation) {
        super(2, (fb.d_2) continuation);
        this.bot = bot;
        this.picasso = picasso;
        this.url = url;
        this.size = size;
        this.context = context;
    }

    @Override
    public final fb.d_2<y_2> create(Object obj, fb.d_2<?> continuation) {
        // Each call gets a new instance with the same captured fields; obj is ignored.
        return (fb.d_2<y_2>) (fb.d_2) new LoadBotBitmapOnSuccess(this.bot, this.picasso, this.url, this.size, this.context, (fb.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBotBitmapOnSuccess) (Object) create(obj, (fb.d_2<?>) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String url = this.url;
        ac.g_2.I(obj);
        // The bitmap is fetched synchronously. On any exception the url and error go to e7.f.a(),
        // the bot's bitmap stays unchanged and no notification update happens.
        try {
            Bot bot = this.bot;
            x_2 imageRequest = this.picasso.d(url);
            imageRequest.b.b(this.size, this.size);
            imageRequest.e(new ImageTransformation());
            Bitmap bmp = imageRequest.b();
            bot.setNotifBitmap(bmp);
            PlayerService.Companion.updateNotification(this.context);
        } catch (Exception e) {
            e7.f.a().b(url);
            e7.f.a().c(e);
        }
        return y_2.a;
    }

}
