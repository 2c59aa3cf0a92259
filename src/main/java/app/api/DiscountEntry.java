package app.api;

/** Message 286 of the API set; it has no fields. */
public final class DiscountEntry extends EmptyMessage {
    public static final int ID = 286;

    @Override
    public int getId() {
        return ID;
    }
}
