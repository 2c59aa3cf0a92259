package app.api;

/** Message 284 of the API set; it has no fields. */
public final class CouponEntry extends EmptyMessage {
    public static final int ID = 284;

    @Override
    public int getId() {
        return ID;
    }
}
