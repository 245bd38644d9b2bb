/*
 * Forwards a click on a bot row to the adapter's botClickListener, passing the bot and the
 * position captured when this listener was built.
 */
package app.chat;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.model.Bot;

public final class BotClickListener implements View.OnClickListener {

    public final BotListAdapter adapter;
    public final Bot bot;
    public final int position;

    public BotClickListener(BotListAdapter adapter, Bot bot, int position) {
        this.adapter = adapter;
        this.bot = bot;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        BotListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Bot bot = this.bot;
        Intrinsics.checkNotNullParameter(bot, "$bot");
        // The listener is read at click time rather than at construction, so one set on the
        // adapter later still receives the click. If it is null, the click is dropped.
        BotListAdapter.OnBotClickListener listener = adapter.botClickListener;
        if (listener != null) {
            listener.onBotClick(bot, this.position);
        }
    }
}
