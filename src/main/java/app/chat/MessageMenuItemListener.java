/*
 * Handles the items of a message's popup menu. MessageMenuClickListener shows that menu for the
 * bound message. Copying reads the clipboard service through the list's context, and resending
 * goes back through MainActivity.sendMessage.
 */
package app.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import net.albs.assistant.R;
import net.albs.assistant.model.MessageDetails;

public final class MessageMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final ChatAdapter adapter;
    public final MessageViewHolder holder;
    public final MessageDetails message;

    public MessageMenuItemListener(ChatAdapter adapter, MessageViewHolder holder, MessageDetails message) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
    }

    /**
     * Copy puts the content on the clipboard; Resend sends it again. Unknown items return false.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_copy -> {
                // The context comes from the parent RecyclerView that the holder keeps, not from
                // the adapter.
                ClipboardManager clipboard = (ClipboardManager) this.holder.parent.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", this.message.getContent()));
                return true;
            }
            case R.id.menu_resend -> {
                // fromInput is false, so whatever the user is typing stays in the input. The copy
                // is added as a new user message with the next id.
                this.adapter.activity.sendMessage(this.message.getContent(), false);
                return true;
            }
            default -> {
                return false;
            }
        }
    }
}
