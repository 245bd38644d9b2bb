/*
 * Coroutine body launched by BotHeaderCallback.a(). It requests url from t_2.f(context) at size by
 * size with ImageTransformation, stores the resulting bitmap on the bot with setNotifBitmap, and
 * then calls PlayerService.Companion.updateNotification. create copies the captured fields into a
 * fresh instance bound to the given continuation, and invoke runs that copy. invokeSuspend never
 * suspends, so it finishes in one call.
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

@DebugMetadata(c = "net.albs.assistant.adapter.BotListAdapter2$Companion$loadImageWithPicassoAsBitmap$1$onError$1", f = "BotListAdapter2.kt", l = {}, m = "invokeSuspend")
public final class LoadBotBitmapOnError extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Bot bot;
    public final Context context;
    public final String url;
    public final int size;

    public LoadBotBitmapOnError(Bot bot, Context context, String url, int size, Continuation<? super LoadBotBitmapOnError> continuation) {
        super(2, (Continuation) continuation);
        this.bot = bot;
        this.context = context;
        this.url = url;
        this.size = size;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadBotBitmapOnError(this.bot, this.context, this.url, this.size, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBotBitmapOnError) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        String url = this.url;
        // This rethrows if the coroutine was resumed with a failure, so the request is built only
        // after a normal resume.
        ResultKt.throwOnFailure(obj);
        try {
            Bot bot = this.bot;
            // The request comes from a loader looked up from context here, whereas
            // LoadBotBitmapOnSuccess uses the instance it was given.
            t_2 picasso = t_2.f(context);
            x_2 imageRequest = picasso.d(url);
            imageRequest.b.b(this.size, this.size);
            imageRequest.e(new ImageTransformation());
            Bitmap bmp = imageRequest.b();
            bot.setNotifBitmap(bmp);
            PlayerService.Companion.updateNotification(context);

        } catch (Exception e) {
            // Any exception is passed to e7.f.a() together with url and then swallowed, and Unit
            // is still returned. If the failure happens before setNotifBitmap, the bot keeps its
            // previous bitmap.
            e7.f.a().b(url);
            e7.f.a().c(e);
        }
        return Unit.INSTANCE;
    }

}
