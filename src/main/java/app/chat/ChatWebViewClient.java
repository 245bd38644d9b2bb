/*
 * WebViewClient for one chat message. When a page finishes loading, it tags the web view as
 * rendered, switches the holder to web content, logs the content and clears the history. Link
 * navigation is handed to ChatAdapter.handleUrlLoading along with the adapter and holder.
 */
package app.chat;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.model.MessageDetails;

public final class ChatWebViewClient extends WebViewClient {

    public final ChatAdapter adapter;
    public final MessageViewHolder holder;
    public final WebView webView;
    public final MessageDetails details;

    public ChatWebViewClient(ChatAdapter adapter, MessageViewHolder holder, WebView webView, MessageDetails details) {
        this.adapter = adapter;
        this.holder = holder;
        this.webView = webView;
        this.details = details;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Only an untagged view is processed here. Once the MessageTag is set, later finish events
        // for the same view do nothing.
        if (this.webView.getTag() == null) {
            // the tag marks the message in this web view as rendered
            MessageDetails msg = this.details;
            long id = msg.getId();
            MessageViewHolder h = this.holder;
            WebView v = this.webView;
            v.setTag(new MessageTag(id, msg));
            h.showContent(true);
            String content = msg.getContent();
            // Content must be non-null by now; checkNotNull throws before anything is logged.
            Intrinsics.checkNotNull(content);

            ChatAdapter.log(content);

            // Clearing history after the load leaves this view with no earlier page to navigate
            // back to.
            v.clearHistory();

            ChatAdapter.log("RENDER_FULL_END_CACHED");
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return ChatAdapter.handleUrlLoading(this.adapter, view, request, this.holder);
    }

}
