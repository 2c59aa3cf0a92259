package app.base;

import app.api.EmptyMessage;

/** Message 134 of the API set; it has no fields. */
public final class OfferDetails extends EmptyMessage {
    public static final int ID = 134;

    @Override
    public int getId() {
        return ID;
    }
}
