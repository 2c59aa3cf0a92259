package app.api;

/** Message 160 of the API set; it has no fields. */
public final class TaxParams extends EmptyMessage {
    public static final int ID = 160;

    @Override
    public int getId() {
        return ID;
    }
}
