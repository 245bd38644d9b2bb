/*
 * Routes a long press on a bot row to the adapter's botClickListener as onBotLongClick, passing
 * the bot and its stored position.
 */
package app.chat;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.model.Bot;

public final class BotLongClickListener implements View.OnLongClickListener {

    public final BotListAdapter adapter;
    public final Bot bot;
    public final int position;

    public BotLongClickListener(BotListAdapter adapter, Bot bot, int position) {
        this.adapter = adapter;
        this.bot = bot;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        BotListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Bot bot = this.bot;
        Intrinsics.checkNotNullParameter(bot, "$bot");
        BotListAdapter.OnBotClickListener listener = adapter.botClickListener;
        // Returning false when no listener is set tells Android the long press was not consumed.
        // Returning true marks it as handled.
        if (listener == null) return false;
        listener.onBotLongClick(bot, this.position);
        return true;
    }
}
