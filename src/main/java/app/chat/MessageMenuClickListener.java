/*
 * Click handler for a message's menu button. It builds a PopupMenu anchored to the clicked view,
 * wires item clicks to MessageMenuItemListener, and inflates the user menu when msg.isFromMe() is
 * true or the general chat menu otherwise. It then tries to force item icons to show before
 * displaying the menu.
 */
package app.chat;

import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.R;
import net.albs.assistant.model.MessageDetails;

public final class MessageMenuClickListener implements View.OnClickListener {

    public final MessageViewHolder holder;
    public final MessageDetails message;
    public final ChatAdapter adapter;

    public MessageMenuClickListener(ChatAdapter adapter, MessageViewHolder holder, MessageDetails message) {
        this.holder = holder;
        this.message = message;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu menu;
        MessageViewHolder h = this.holder;
        Intrinsics.checkNotNullParameter(h, "$h");
        MessageDetails msg = this.message;
        Intrinsics.checkNotNullParameter(msg, "$msg");
        ChatAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        menu = new PopupMenu(h.parent.getContext(), view);
        menu.setOnMenuItemClickListener(new MessageMenuItemListener(adapter, h, msg));
        menu.inflate(msg.isFromMe() ? R.menu.chat_context_menu_user : R.menu.chat_context_menu);
        try {
            // Reflection reads the private mPopup field and calls setForceShowIcon(true) on it. If
            // either name is missing at run time, the exception is logged and the menu shows
            // without forced icons.
            Field f = PopupMenu.class.getDeclaredField("mPopup");
            f.setAccessible(true);
            Object menuPopupHelper = f.get(menu);
            Class<?> classPopupHelper = menuPopupHelper.getClass();
            Method setForceIcons = classPopupHelper.getDeclaredMethod("setForceShowIcon", boolean.class);
            setForceIcons.invoke(menuPopupHelper, true);
        }
        catch (Exception e) {
            Log.e("Main", "Error showing menu icons.", e);
        }
        finally {
            // show() is in finally, so the menu appears whether or not the reflection succeeded.
            menu.show();
        }
    }
}
