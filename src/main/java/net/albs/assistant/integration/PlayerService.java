package net.albs.assistant.integration;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.R;
import net.albs.assistant.model.Bot;

/**
 * The player of the current bot and its notification.
 */
public final class PlayerService {

    public static final String CHANNEL_ID = "player";
    public static final int NOTIFICATION_ID = 1;
    public static final Companion Companion = new Companion();

    public static final class Companion {

        // The bot whose replies the player plays; chosen in the bot list.
        public Bot currentBot;

        /**
         * Posts, or replaces, the notification of the current bot: its name as title, its notif
         * bitmap as large icon. Does nothing while no bot is chosen.
         */
        public final void updateNotification(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Bot bot = this.currentBot;
            if (bot == null) return;
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(context)
                    .setSmallIcon(android.R.drawable.ic_media_play)
                    .setContentTitle(bot.name)
                    .setLargeIcon(bot.getNotifBitmap())
                    .setOngoing(true);
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.player_channel), NotificationManager.IMPORTANCE_LOW));
                builder.setChannelId(CHANNEL_ID);
            }
            manager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
