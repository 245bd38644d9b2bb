/*
 * Robolectric tests that drive MainActivity through its views and adapters. Images and avatars
 * come from a local TestServer that is stopped after each test. Helpers idle the main looper so
 * pending binds have run before rows are looked up, swap bots onto server urls, and read
 * notifications from the shadow NotificationManager. Network results are awaited with
 * TestServer.waitFor before anything is asserted.
 */
package net.albs.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.BotLongClickListener;
import app.chat.MessageTag;
import app.chat.MessageViewHolder;
import app.chat.PicassoImageGetter;
import app.chat.UrlClickSpan;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.albs.assistant.integration.PlayerService;
import net.albs.assistant.model.Bot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private TestServer server;
    private MainActivity activity;
    private RecyclerView botList;

    @Before
    public void setUp() throws Exception {
        this.server = new TestServer();
        // setup() runs the activity through create, start and resume, so both lists have their
        // adapters.
        this.activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        this.botList = this.activity.findViewById(R.id.bot_list);
    }

    @After
    public void tearDown() {
        this.server.stop();
    }

    private Bot serveBot(int position, String path) {
        Bot bot = new Bot("Bot " + position, this.server.url(path));
        // The bot is replaced in the adapter's own list, and the notify call makes the row rebind
        // and load from the server.
        this.activity.botListAdapter.bots.set(position, bot);
        this.activity.botListAdapter.notifyItemChanged(position);
        return bot;
    }

    private View botRow(int position) {
        // Idling first lets the layout run, so a holder exists for the position.
        shadowOf(Looper.getMainLooper()).idle();
        return this.botList.findViewHolderForAdapterPosition(position).itemView;
    }

    private Drawable avatar(int position) {
        return ((ImageView) botRow(position).findViewById(R.id.bot_avatar)).getDrawable();
    }

    private MessageViewHolder sendAndGetRow(String text) {
        this.activity.sendMessage(text, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The new message is the last position, since sendMessage appends.
        return (MessageViewHolder) this.activity.chatList.findViewHolderForAdapterPosition(this.activity.messages.size() - 1);
    }

    private static UrlClickSpan link(TextView text, String url) {
        for (UrlClickSpan span : ((Spanned) text.getText()).getSpans(0, text.length(), UrlClickSpan.class)) {
            // Matches on the url kept by the wrapped URLSpan, which UrlClickSpan exposes as span.
            if (span.span.getURL().equals(url)) return span;
        }
        throw new AssertionError(url);
    }

    private List<Notification> notifications() {
        return shadowOf(this.activity.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void startShowsEveryBotByNameAndAnEmptyChat() {
        String[] names = this.activity.getResources().getStringArray(R.array.bot_names);
        assertEquals(names.length, this.activity.botListAdapter.getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) botRow(i).findViewById(R.id.bot_name)).getText().toString());
        }
        // No message has been sent, so the chat has no child rows.
        assertEquals(0, this.activity.chatList.getChildCount());
        assertTrue(this.activity.findViewById(R.id.send).isShown());
    }

    @Test
    public void sendAddsTheTypedTextAsTheUsersMessageAndEmptyInputNothing() {
        this.activity.input.setText("hello");
        this.activity.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, this.activity.chatList.getChildCount());
        MessageViewHolder row = (MessageViewHolder) this.activity.chatList.findViewHolderForAdapterPosition(0);
        assertEquals("hello", row.contentText.getText().toString());
        assertTrue(this.activity.messages.get(0).isFromMe());
        // Sending from the button clears the input.
        assertEquals("", this.activity.input.getText().toString());

        // The input is now empty, so a second click must not add a row.
        this.activity.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, this.activity.chatList.getChildCount());
    }

    @Test
    public void tapAndLongPressReachTheListenerOnlyWhenOneIsSet() {
        Bot second = this.activity.botListAdapter.bots.get(1);
        // performLongClick returning true shows the long press was handled.
        assertTrue(botRow(1).performLongClick());
        assertEquals(second.name, ShadowToast.getTextOfLatestToast());
        botRow(1).performClick();
        assertSame(second, PlayerService.Companion.currentBot);

        // With no listener, a tap must leave currentBot unchanged, and the long-press listener
        // must report the press as unhandled.
        this.activity.botListAdapter.botClickListener = null;
        botRow(0).performClick();
        assertSame(second, PlayerService.Companion.currentBot);
        assertFalse(new BotLongClickListener(this.activity.botListAdapter, second, 1).onLongClick(botRow(1)));
    }

    @Test
    public void avatarsLoadOnACacheMissAndFallBackToTheUnknownAvatar() throws Exception {
        serveBot(0, "/100x80.png");
        serveBot(1, "/missing.png");
        int size = this.activity.getResources().getDimensionPixelSize(R.dimen.avatar_size);
        // Waits until the first avatar has loaded as a bitmap and the missing second one shows the
        // unknown-avatar drawable.
        TestServer.waitFor(() -> avatar(0) instanceof BitmapDrawable
                && shadowOf(avatar(1)).getCreatedFromResId() == R.drawable.app_social_unknown_avatar);
        BitmapDrawable avatar = (BitmapDrawable) avatar(0);
        // The bitmap must be square at avatar_size whatever the source's shape.
        assertEquals(size, avatar.getBitmap().getWidth());
        assertEquals(size, avatar.getBitmap().getHeight());
    }

    @Test
    public void tappedBotGetsItsHeaderBitmapAndThePlayerNotification() throws Exception {
        Bot bot = serveBot(1, "/90x90.png");
        botRow(1).performClick();
        // The wait ends only once the header bitmap has been set and exactly one notification has
        // been posted.
        TestServer.waitFor(() -> bot.getNotifBitmap() != null && notifications().size() == 1);
        Notification notification = notifications().get(0);
        assertEquals(bot.name, notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notification.getLargeIcon());
    }

    @Test
    public void failedHeaderLoadGoesToTheCrashReporterAndLeavesTheBot() throws Exception {
        Bot bot = serveBot(1, "/missing.png");
        botRow(1).performClick();
        // The failure must be logged under e7.f.TAG, both as a throwable whose message is the url
        // and as a message equal to the url.
        TestServer.waitFor(() -> ShadowLog.getLogsForTag(e7.f.TAG).stream().anyMatch(log -> log.throwable != null && bot.avatarUrl.equals(log.throwable.getMessage())));
        assertTrue(ShadowLog.getLogsForTag(e7.f.TAG).stream().anyMatch(log -> bot.avatarUrl.equals(log.msg)));
        // A failed load must leave the bot without a bitmap and post no notification.
        assertNull(bot.getNotifBitmap());
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void pageFinishedSwitchesTheRowToItsWebViewOnceAndRebindingRendersInPlace() {
        MessageViewHolder row = sendAndGetRow("<b>hi</b>");
        assertEquals(View.VISIBLE, row.contentText.getVisibility());
        assertEquals(View.GONE, row.contentWeb.getVisibility());
        WebViewClient client = shadowOf(row.contentWeb).getWebViewClient();
        // The client is invoked directly, since Robolectric does not render the page.
        client.onPageFinished(row.contentWeb, null);
        assertEquals(View.GONE, row.contentText.getVisibility());
        assertEquals(View.VISIBLE, row.contentWeb.getVisibility());
        MessageTag tag = (MessageTag) row.contentWeb.getTag();
        // This is the first message, so its id is 1.
        assertEquals(1, tag.id);
        client.onPageFinished(row.contentWeb, null);
        // A second page-finished call must keep the same tag object.
        assertSame(tag, row.contentWeb.getTag());

        this.activity.chatAdapter.bindViewHolder(row, 0);
        // JSONObject.quote escapes the slash in </b>, hence the backslash in the expected text.
        // Rebinding must evaluate script rather than reload, so the tag stays the same.
        assertTrue(shadowOf(row.contentWeb).getLastEvaluatedJavascript().contains("\"<b>hi<\\/b>\""));
        assertSame(tag, row.contentWeb.getTag());
    }

    @Test
    public void topicLinkOffersQuestionsAndOtherLinksOpenAViewer() {
        TextView text = sendAndGetRow("<a href=\"#cats\">cats</a> <a href=\"https://example.org/\">site</a>").contentText;
        link(text, "#cats").onClick(text);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu item adds a second message, so it sits at index 1.
        assertTrue(popup.getMenu().performIdentifierAction(R.id.send_explain, 0));
        assertEquals("Explain #cats", this.activity.messages.get(1).getContent());

        link(text, "https://example.org/").onClick(text);
        // Any link without a leading '#' must start an ACTION_VIEW intent carrying the same url.
        Intent intent = shadowOf(this.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/", intent.getDataString());
    }

    @Test
    public void messageMenuOfTheUserCopiesTheContent() {
        sendAndGetRow("copy me").contextAnchor.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The menu must offer resend, while copying is what gets exercised.
        assertNotNull(popup.getMenu().findItem(R.id.menu_resend));
        assertTrue(popup.getMenu().performIdentifierAction(R.id.menu_copy, 0));
        ClipboardManager clipboard = this.activity.getSystemService(ClipboardManager.class);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void messageImageArrivesAtATenthOfItsSizeAndOnlyOnTheMainThread() throws Exception {
        TextView text = sendAndGetRow("<img src=\"" + this.server.url("/200x100.png") + "\">").contentText;
        ImageSpan image = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0];
        // Waits until the image drawable has non-empty bounds, meaning the download has arrived.
        TestServer.waitFor(() -> !image.getDrawable().getBounds().isEmpty());
        // The bounds must be 20 by 10, a tenth of the 200 by 100 that the path names.
        assertEquals(new Rect(0, 0, 20, 10), image.getDrawable().getBounds());

        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // The getter is called off the main thread, and anything it throws is carried back through
        // the reference.
        Thread background = new Thread(() -> {
            try {
                new PicassoImageGetter(text, this.activity).getDrawable(this.server.url("/10x10.png"));
            } catch (Throwable e) {
                thrown.set(e);
            }
        });
        background.start();
        // join makes the thread's result visible before it is checked.
        background.join();
        assertTrue(thrown.get() instanceof IllegalStateException);
    }
}
