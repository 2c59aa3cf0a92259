package app.base;

import app.api.EmptyMessage;

/** Message 31 of the API set; it has no fields. */
public final class FeedbackDetails extends EmptyMessage {
    public static final int ID = 31;

    @Override
    public int getId() {
        return ID;
    }
}
