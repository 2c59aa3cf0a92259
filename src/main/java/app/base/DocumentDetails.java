package app.base;

import app.api.EmptyMessage;

/** Message 785 of the API set; it has no fields. */
public final class DocumentDetails extends EmptyMessage {
    public static final int ID = 785;

    @Override
    public int getId() {
        return ID;
    }
}
