/*
 * RecyclerView holder for one chat message that looks up its subviews once by id. It toggles the
 * message body between a TextView and a WebView. showContent has no effect unless the holder was
 * built as switchable. With force, it shows the web view and hides the text; without force, it
 * does the reverse. ChatWebViewClient calls showContent(true) after a page loads.
 */
package app.chat;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.R;
import net.albs.assistant.widget.ViewLoadingDotsGrow;

public final class MessageViewHolder extends RecyclerView.ViewHolder {

    public final View root;

    public final View parent;
    public final RelativeLayout contentLayout;
    public final CardView threadLayout;
    public final ImageView copyIcon;

    public final View contextAnchor;

    public final ViewLoadingDotsGrow processingIndicator;

    public final TextView timeText;
    public TextView contentText;
    public WebView contentWeb;

    public final boolean switchable;

    public MessageViewHolder(View v, RecyclerView parent, boolean switchable) {
        super(v);
        // parent is kept only so callers can reach its context, for example when building the
        // message popup menu.
        Intrinsics.checkNotNullParameter(parent, "parent");

        this.parent = parent;
        this.switchable = switchable;

        root = v;

        contextAnchor = v.findViewById(R.id.context_anchor);

        timeText = v.findViewById(R.id.text_time);
        contentText = v.findViewById(R.id.text_content);
        contentWeb = v.findViewById(R.id.web_content);
        contentLayout = v.findViewById(R.id.lyt_parent);
        threadLayout = v.findViewById(R.id.lyt_thread);
        copyIcon = v.findViewById(R.id.icon_copy);
        processingIndicator = v.findViewById(R.id.is_processing);
    }

    public final void showContent(boolean force) {
        // Each branch returns early if its target view is already visible, so repeated calls leave
        // visibility untouched.
        if (!switchable) return;
        View toBeVisible;
        if (force) {
            Intrinsics.checkNotNull(contentWeb);
            // Switchable holders need a web_content view in their layout, because checkNotNull
            // throws on the null that findViewById returns for a missing id.
            if (contentWeb.getVisibility() == View.VISIBLE) return;
            // GONE is used rather than INVISIBLE, so the hidden body takes up no layout space.
            contentText.setVisibility(View.GONE);
            toBeVisible = contentWeb;
            Intrinsics.checkNotNull(toBeVisible);
            toBeVisible.setVisibility(View.VISIBLE);
        }
        else {
            if (contentText.getVisibility() == View.VISIBLE) return;
            toBeVisible = contentWeb;
            Intrinsics.checkNotNull(toBeVisible);
            toBeVisible.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
        }
    }
}
