/*
 * A bot as shown in the bot list: a name, an avatar url and a bitmap that can be set later for the
 * player notification.
 */
package net.albs.assistant.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class Bot {

    public final String name;
    public final String avatarUrl;
    // Shown as the player notification's large icon once loaded.
    private Bitmap notifBitmap;

    public Bot(String name, String avatarUrl) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        // Only the name is checked for null, so avatarUrl may be null.
        this.avatarUrl = avatarUrl;
    }

    public final Bitmap getNotifBitmap() {
        return this.notifBitmap;
    }

    /**
     * Until this is called the bitmap is null, and updateNotification then passes null as the
     * large icon.
     */
    public final void setNotifBitmap(Bitmap bitmap) {
        this.notifBitmap = bitmap;
    }
}
