/*
 * Clickable span for a link in message text that passes the click, the stored view and the
 * activity to ChatAdapter.openLink.
 */
package app.chat;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.MainActivity;

public final class UrlClickSpan extends ClickableSpan {

    public final ChatAdapter adapter;
    public final View view;
    public final MainActivity activity;
    public final URLSpan span;

    public UrlClickSpan(ChatAdapter adapter, View view, MainActivity activity, URLSpan span) {
        this.adapter = adapter;
        this.view = view;
        this.activity = activity;
        this.span = span;
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "view");
        URLSpan span = this.span;
        // A null span gives a null url, which is still passed to openLink instead of the call
        // being skipped.
        String url = span != null ? span.getURL() : null;

        ChatAdapter.openLink(widget, this.view, this.activity, url);
    }

}
