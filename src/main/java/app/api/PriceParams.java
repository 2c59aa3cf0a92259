package app.api;

/** Message 1846 of the API set; it has no fields. */
public final class PriceParams extends EmptyMessage {
    public static final int ID = 1846;

    @Override
    public int getId() {
        return ID;
    }
}
