package app.base;

import app.api.EmptyMessage;

/** Message 50 of the API set; it has no fields. */
public final class LanguageDetails extends EmptyMessage {
    public static final int ID = 50;

    @Override
    public int getId() {
        return ID;
    }
}
