package app.base;

import app.api.EmptyMessage;

/** Message 28 of the API set; it has no fields. */
public final class CommentDetails extends EmptyMessage {
    public static final int ID = 28;

    @Override
    public int getId() {
        return ID;
    }
}
