/*
 * Builds the screen's two lists and holds the chat messages. Bots come from two paired string
 * arrays, and bot taps and long presses come back to this activity as the adapter's listener.
 * Messages are stored in the list that ChatAdapter also reads. sendMessage appends a message,
 * notifies the adapter and scrolls, and the send button and the message menu's resend both use it.
 */
package net.albs.assistant;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.BotListAdapter;
import app.chat.ChatAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.integration.PlayerService;
import net.albs.assistant.model.Bot;
import net.albs.assistant.model.MessageDetails;

/**
 * The bot list above the chat, with the message input and its send button below.
 */
public final class MainActivity extends Activity implements BotListAdapter.OnBotClickListener {

    /**
     * The adapter reads this same list, so it must only change together with a notify call.
     */
    public final List<MessageDetails> messages = new ArrayList<>();
    public BotListAdapter botListAdapter;
    public ChatAdapter chatAdapter;
    public RecyclerView chatList;
    public EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Names and avatars are paired by index. The avatar array must have at least as many
        // entries as the name array, or the loop throws.
        String[] names = getResources().getStringArray(R.array.bot_names);
        String[] avatars = getResources().getStringArray(R.array.bot_avatars);
        List<Bot> bots = new ArrayList<>();
        for (int i = 0; i < names.length; i++) bots.add(new Bot(names[i], avatars[i]));
        this.botListAdapter = new BotListAdapter(this, bots);
        // Set after construction; while it is null, the bot rows report nothing.
        this.botListAdapter.botClickListener = this;
        RecyclerView botList = findViewById(R.id.bot_list);
        // Bots scroll sideways; the chat scrolls vertically by default.
        botList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        botList.setAdapter(this.botListAdapter);
        this.chatAdapter = new ChatAdapter(this, this.messages);
        this.chatList = findViewById(R.id.chat_list);
        this.chatList.setLayoutManager(new LinearLayoutManager(this));
        this.chatList.setAdapter(this.chatAdapter);
        this.input = findViewById(R.id.input);
        // Passing true empties the input once a message is added.
        findViewById(R.id.send).setOnClickListener(v -> sendMessage(this.input.getText().toString(), true));
    }

    /**
     * Adds text to the chat as the user's message; fromInput empties the input after it. Blank
     * text sends nothing.
     */
    public final void sendMessage(String text, boolean fromInput) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Text that is only whitespace, such as "  ", trims to empty and sends nothing.
        if (text.trim().isEmpty()) return;
        // The id is the new list size, so the first message gets 1 and ids run 1, 2, 3 in order.
        // This holds only while messages are never removed.
        this.messages.add(new MessageDetails(this.messages.size() + 1, text, true));
        // The appended message sits at the last index. The adapter is notified before scrolling so
        // the row exists to scroll to.
        int position = this.messages.size() - 1;
        this.chatAdapter.notifyItemInserted(position);
        this.chatList.scrollToPosition(position);
        if (fromInput) this.input.setText("");
    }

    /**
     * The tapped bot becomes the player's bot, and its header bitmap is loaded for the player
     * notification.
     */
    @Override
    public final void onBotClick(Bot bot, int position) {
        PlayerService.Companion.currentBot = bot;
        // The bitmap is requested at the platform's notification large-icon width.
        BotListAdapter.loadImageWithPicassoAsBitmap(bot, bot.avatarUrl, getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width), this);
    }

    @Override
    public final void onBotLongClick(Bot bot, int position) {
        // A long press only shows the bot's name briefly.
        Toast.makeText(this, bot.name, Toast.LENGTH_SHORT).show();
    }
}
