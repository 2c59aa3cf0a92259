package app.api;

/** Message 1238 of the API set; it has no fields. */
public final class CouponParams extends EmptyMessage {
    public static final int ID = 1238;

    @Override
    public int getId() {
        return ID;
    }
}
