package app.base;

import app.api.EmptyMessage;

/** Message 26 of the API set; it has no fields. */
public final class CityDetails extends EmptyMessage {
    public static final int ID = 26;

    @Override
    public int getId() {
        return ID;
    }
}
