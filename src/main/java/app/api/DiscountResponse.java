package app.api;

/** Message 217 of the API set; it has no fields. */
public final class DiscountResponse extends EmptyMessage {
    public static final int ID = 217;

    @Override
    public int getId() {
        return ID;
    }
}
