package app.base;

import app.api.EmptyMessage;

/** Message 0 of the API set; it has no fields. */
public final class AccountDetails extends EmptyMessage {
    public static final int ID = 0;

    @Override
    public int getId() {
        return ID;
    }
}
