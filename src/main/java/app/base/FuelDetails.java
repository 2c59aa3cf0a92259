package app.base;

import app.api.EmptyMessage;

/** Message 40 of the API set; it has no fields. */
public final class FuelDetails extends EmptyMessage {
    public static final int ID = 40;

    @Override
    public int getId() {
        return ID;
    }
}
