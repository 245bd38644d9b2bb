/*
 * Coroutine body launched by BotHeaderCallback.b(). Using the picasso instance it was given, it
 * requests url at size by size with ImageTransformation, stores the bitmap on the bot with
 * setNotifBitmap, and calls PlayerService.Companion.updateNotification. create builds a fresh
 * instance with the same captured values for each continuation, and invoke runs it. invokeSuspend
 * has no suspension point, so it completes in a single call.
 */
package app.chat;

import android.content.Context;
import android.graphics.Bitmap;

import h9.t_2;
import h9.x_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import net.albs.assistant.integration.PlayerService;
import net.albs.assistant.model.Bot;

import transform.ImageTransformation;

@DebugMetadata(c = "net.albs.assistant.adapter.BotListAdapter2$Companion$loadImageWithPicassoAsBitmap$1$onSuccess$1", f = "BotListAdapter2.kt", l = {}, m = "invokeSuspend")
public final class LoadBotBitmapOnSuccess extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Bot bot;
    public final t_2 picasso;
    public final String url;
    public final int size;
    public final Context context;

    public LoadBotBitmapOnSuccess(Bot bot, t_2 picasso, String url, int size, Context context, Continuation<? super LoadBotBitmapOnSuccess> continuation) {
        super(2, (Continuation) continuation);
        this.bot = bot;
        this.picasso = picasso;
        this.url = url;
        this.size = size;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadBotBitmapOnSuccess(this.bot, this.picasso, this.url, this.size, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBotBitmapOnSuccess) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String url = this.url;
        // A failed resume is rethrown here, so the request starts only when the coroutine resumed
        // normally.
        ResultKt.throwOnFailure(obj);
        try {
            Bot bot = this.bot;
            // This reuses the caller's loader instance rather than looking one up from context.
            x_2 imageRequest = this.picasso.d(url);
            imageRequest.b.b(this.size, this.size);
            imageRequest.e(new ImageTransformation());
            Bitmap bmp = imageRequest.b();
            bot.setNotifBitmap(bmp);
            PlayerService.Companion.updateNotification(this.context);
        } catch (Exception e) {
            // An exception from the request or the notification update goes to e7.f.a() together
            // with the url and is not rethrown. setNotifBitmap is skipped only when the request
            // itself fails.
            e7.f.a().b(url);
            e7.f.a().c(e);
        }
        return Unit.INSTANCE;
    }

}
