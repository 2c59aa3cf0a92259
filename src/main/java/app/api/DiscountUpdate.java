package app.api;

/** Message 1205 of the API set; it has no fields. */
public final class DiscountUpdate extends EmptyMessage {
    public static final int ID = 1205;

    @Override
    public int getId() {
        return ID;
    }
}
