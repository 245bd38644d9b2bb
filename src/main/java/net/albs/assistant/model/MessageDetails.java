/*
 * Holds the details of a single immutable chat message.
 */
package net.albs.assistant.model;

/**
 * One chat message; content is HTML.
 */
public final class MessageDetails {

    /**
     * ChatAdapter compares this id with a web view's MessageTag id to decide between updating the
     * page in place and reloading it.
     */
    private final long id;
    private final String content;
    private final boolean fromMe;

    public MessageDetails(long id, String content, boolean fromMe) {
        this.id = id;
        this.content = content;
        this.fromMe = fromMe;
    }

    public final long getId() {
        return this.id;
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean isFromMe() {
        return this.fromMe;
    }
}
