/*
 * Clears focus from the captured view when its popup menu is dismissed, so the view does not
 * remain focused after the menu closes.
 */
package app.chat;

import android.view.View;
import android.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupMenu.OnDismissListener {

    public final View view;

    public PopupDismissListener(View view) {
        this.view = view;
    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        View view = this.view;
        Intrinsics.checkNotNullParameter(view, "$view");
        view.clearFocus();
    }

}
