package app.base;

import app.api.EmptyMessage;

/** Message 684 of the API set; it has no fields. */
public final class PaymentDetails extends EmptyMessage {
    public static final int ID = 684;

    @Override
    public int getId() {
        return ID;
    }
}
