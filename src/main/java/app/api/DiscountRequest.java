package app.api;

/** Message 679 of the API set; it has no fields. */
public final class DiscountRequest extends EmptyMessage {
    public static final int ID = 679;

    @Override
    public int getId() {
        return ID;
    }
}
