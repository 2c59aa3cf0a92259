package app.api;

/** Message 916 of the API set; it has no fields. */
public final class TaxRequest extends EmptyMessage {
    public static final int ID = 916;

    @Override
    public int getId() {
        return ID;
    }
}
