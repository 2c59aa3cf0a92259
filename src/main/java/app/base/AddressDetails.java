package app.base;

import app.api.EmptyMessage;

/** Message 6 of the API set; it has no fields. */
public final class AddressDetails extends EmptyMessage {
    public static final int ID = 6;

    @Override
    public int getId() {
        return ID;
    }
}
