package app.api;

/** Message 1115 of the API set; it has no fields. */
public final class TaxUpdate extends EmptyMessage {
    public static final int ID = 1115;

    @Override
    public int getId() {
        return ID;
    }
}
