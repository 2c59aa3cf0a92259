package app.api;

/** Message 525 of the API set; it has no fields. */
public final class CouponSummary extends EmptyMessage {
    public static final int ID = 525;

    @Override
    public int getId() {
        return ID;
    }
}
