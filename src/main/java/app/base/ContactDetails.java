package app.base;

import app.api.EmptyMessage;

/** Message 29 of the API set; it has no fields. */
public final class ContactDetails extends EmptyMessage {
    public static final int ID = 29;

    @Override
    public int getId() {
        return ID;
    }
}
