/*
 * Image callback for a bot header that moves the follow-up work onto a new coroutine scope over
 * Dispatchers.IO. a() logs a cache miss when debugging and then launches LoadBotBitmapOnError,
 * which obtains its own loader from context. b() launches LoadBotBitmapOnSuccess, which reuses the
 * picasso instance passed in here.
 */
package app.chat;

import android.content.Context;
import android.util.Log;

import h9.t_2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import net.albs.assistant.App;
import net.albs.assistant.model.Bot;

public final class BotHeaderCallback implements h9.e_2 {

    public final Bot bot;
    public final t_2 picasso;
    public final String url;
    public final int size;
    public final Context context;

    public BotHeaderCallback(Bot bot, t_2 picasso, String url, int size, Context context) {
        this.bot = bot;
        this.picasso = picasso;
        this.url = url;
        this.size = size;
        this.context = context;
    }

    @Override
    public final void a() {
        if (App.debug) Log.d("Picasso", "Could not fetch Header from cache, trying online: " + this.url);
        // The scope is created for this call and not kept, and the returned job is not stored, so
        // nothing here can cancel the load or the notification update.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBotBitmapOnError(this.bot, this.context, this.url, this.size, null));
    }

    @Override
    public final void b() {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBotBitmapOnSuccess(this.bot, this.picasso, this.url, this.size, this.context, null));
    }
}
