package app.api;

/** Message 1012 of the API set; it has no fields. */
public final class CouponUpdate extends EmptyMessage {
    public static final int ID = 1012;

    @Override
    public int getId() {
        return ID;
    }
}
