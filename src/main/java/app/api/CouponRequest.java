package app.api;

/** Message 677 of the API set; it has no fields. */
public final class CouponRequest extends EmptyMessage {
    public static final int ID = 677;

    @Override
    public int getId() {
        return ID;
    }
}
