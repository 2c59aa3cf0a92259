package app.api;

/** Message 312 of the API set; it has no fields. */
public final class PriceEntry extends EmptyMessage {
    public static final int ID = 312;

    @Override
    public int getId() {
        return ID;
    }
}
