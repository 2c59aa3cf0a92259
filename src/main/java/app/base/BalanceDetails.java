package app.base;

import app.api.EmptyMessage;

/** Message 12 of the API set; it has no fields. */
public final class BalanceDetails extends EmptyMessage {
    public static final int ID = 12;

    @Override
    public int getId() {
        return ID;
    }
}
