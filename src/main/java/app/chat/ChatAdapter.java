/*
 * Renders chat messages as RecyclerView rows, each with two views of the same HTML content. A text
 * view shows the content at once, with image tags loaded through PicassoImageGetter and links
 * rerouted through UrlClickSpan. A JavaScript-enabled web view loads the same HTML, and
 * ChatWebViewClient swaps it in once it has rendered. The web view's MessageTag records which
 * message it holds, so rebinding the same message rewrites the page instead of reloading it. Taps
 * on links, whether in the text or in the page, go through openLink.
 */
package app.chat;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.App;
import net.albs.assistant.MainActivity;
import net.albs.assistant.R;
import net.albs.assistant.model.MessageDetails;

import org.json.JSONObject;

/**
 * The chat: each row shows its HTML message in a text view until its web view has rendered it.
 */
public final class ChatAdapter extends RecyclerView.Adapter<MessageViewHolder> {

    /**
     * Used as the context for images, popups and started activities, and for resending.
     */
    public final MainActivity activity;
    /**
     * This is the list MainActivity appends to, so the activity's notifyItemInserted calls refer
     * to these positions.
     */
    public final List<MessageDetails> messages;

    public ChatAdapter(MainActivity activity, List<MessageDetails> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    /**
     * Only writes when App.debug was set, which happens for debuggable builds.
     */
    public static void log(String msg) {
        if (App.debug) Log.d("ChatAdapter", msg);
    }

    @Override
    public final MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        MessageViewHolder holder = new MessageViewHolder(v, (RecyclerView) parent, true);
        // Enabled once per created view, because rebinding a shown message rewrites the page
        // through evaluateJavascript.
        holder.contentWeb.getSettings().setJavaScriptEnabled(true);
        return holder;
    }

    @Override
    public final void onBindViewHolder(MessageViewHolder holder, int position) {
        MessageDetails msg = this.messages.get(position);
        String content = msg.getContent();
        // Html.fromHtml returns spans that cannot be edited, so they are copied into a builder
        // that allows the link spans to be swapped.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY, new PicassoImageGetter(holder.contentText, this.activity), null));
        // getSpans returns an array, so removing spans inside the loop does not disturb it. Each
        // replacement keeps the original start, end and flags, so the linked text stays the same.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            text.setSpan(new UrlClickSpan(this, holder.contextAnchor, this.activity, span), text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span));
            text.removeSpan(span);
        }
        holder.contentText.setText(text);
        // Without a movement method the clickable spans never receive taps.
        holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        holder.contextAnchor.setOnClickListener(new MessageMenuClickListener(this, holder, msg));

        WebView web = holder.contentWeb;
        Object tag = web.getTag();
        // A recycled row whose web view was tagged for another id, or has no tag yet, falls
        // through to a full reload.
        if (tag instanceof MessageTag && ((MessageTag) tag).id == msg.getId()) {
            // The web view shows this message already: the page is updated in place.
            web.evaluateJavascript("document.body.innerHTML = " + JSONObject.quote(content) + ";", new RenderPartialCallback(this));
            return;
        }
        // The text view is shown until the new page finishes. The tag is cleared so a stale id
        // from a recycled row cannot match on the next bind.
        holder.showContent(false);
        web.setTag(null);
        web.setWebViewClient(new ChatWebViewClient(this, holder, web, msg));
        web.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    public static boolean handleUrlLoading(ChatAdapter adapter, WebView webView, WebResourceRequest request, MessageViewHolder holder) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // Returning true keeps the web view from navigating itself. The popup is anchored at the
        // row's contextAnchor.
        openLink(webView, holder.contextAnchor, adapter.activity, request.getUrl().toString());
        return true;
    }

    /**
     * A "#topic" link offers, anchored at view, to send a question on the topic; any other url
     * opens in a viewer. A null url does nothing.
     */
    public static void openLink(View widget, View view, MainActivity activity, String url) {
        if (url == null) return;
        if (url.startsWith("#")) {
            PopupMenu popup = new PopupMenu(activity, view);
            popup.inflate(R.menu.chat_topic_menu);
            // substring(1) drops the leading '#', so "#cats" passes "cats" as the topic.
            popup.setOnMenuItemClickListener(new ChatPopupItemListener(url.substring(1), activity));
            popup.setOnDismissListener(new PopupDismissListener(widget));
            popup.show();
            return;
        }
        // Every url without a leading '#' goes here, parsed as it stands.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
