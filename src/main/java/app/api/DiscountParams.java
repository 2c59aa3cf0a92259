package app.api;

/** Message 1123 of the API set; it has no fields. */
public final class DiscountParams extends EmptyMessage {
    public static final int ID = 1123;

    @Override
    public int getId() {
        return ID;
    }
}
