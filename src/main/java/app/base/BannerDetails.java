package app.base;

import app.api.EmptyMessage;

/** Message 20 of the API set; it has no fields. */
public final class BannerDetails extends EmptyMessage {
    public static final int ID = 20;

    @Override
    public int getId() {
        return ID;
    }
}
