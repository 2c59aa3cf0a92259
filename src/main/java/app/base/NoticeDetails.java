package app.base;

import app.api.EmptyMessage;

/** Message 129 of the API set; it has no fields. */
public final class NoticeDetails extends EmptyMessage {
    public static final int ID = 129;

    @Override
    public int getId() {
        return ID;
    }
}
