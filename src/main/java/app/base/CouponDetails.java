package app.base;

import app.api.EmptyMessage;

/** Message 674 of the API set; it has no fields. */
public final class CouponDetails extends EmptyMessage {
    public static final int ID = 674;

    @Override
    public int getId() {
        return ID;
    }
}
