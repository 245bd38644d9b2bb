/*
 * Marker stored on a rendered message's web view that holds the message id. status is always 1,
 * and msg is only null-checked.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import net.albs.assistant.model.MessageDetails;

public final class MessageTag {
    public final long id;
    public final int status;

    public MessageTag(long id, MessageDetails msg) {
        this.status = 1;
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.id = id;
    }
}
