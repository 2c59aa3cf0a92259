package app.base;

import app.api.EmptyMessage;

/** Message 784 of the API set; it has no fields. */
public final class DiscountDetails extends EmptyMessage {
    public static final int ID = 784;

    @Override
    public int getId() {
        return ID;
    }
}
