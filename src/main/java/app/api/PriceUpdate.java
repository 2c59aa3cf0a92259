package app.api;

/** Message 1672 of the API set; it has no fields. */
public final class PriceUpdate extends EmptyMessage {
    public static final int ID = 1672;

    @Override
    public int getId() {
        return ID;
    }
}
