package app.api;

/** Message 320 of the API set; it has no fields. */
public final class CouponResponse extends EmptyMessage {
    public static final int ID = 320;

    @Override
    public int getId() {
        return ID;
    }
}
