/*
 * Turns a popup menu choice into a prompt about the stored text and sends it through
 * MainActivity.sendMessage with false as the second argument.
 */
package app.chat;

import android.view.MenuItem;
import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.MainActivity;
import net.albs.assistant.R;

public final class ChatPopupItemListener implements PopupMenu.OnMenuItemClickListener {

    public final MainActivity activity;
    public final String text;

    public ChatPopupItemListener(String text, MainActivity activity) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "$mainActivity");
        // Each known item selects a prefix ending in '#', and text is appended to it. For example,
        // send_explain with text "recursion" sends "Explain #recursion". Any other item id gives
        // null, and the method returns false, leaving the event unhandled.
        StringBuilder stringBuilder = switch (item.getItemId()) {
            case R.id.send_explain -> new StringBuilder("Explain #");
            case R.id.send_more_details -> new StringBuilder("More details on #");
            case R.id.send_pros_cons -> new StringBuilder("Pros and Cons of #");
            default -> null;
        };
        if (stringBuilder == null) return false;
        stringBuilder.append(this.text);

        mainActivity.sendMessage(stringBuilder.toString(), false);
        return true;
    }
}
