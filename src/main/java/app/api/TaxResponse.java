package app.api;

/** Message 963 of the API set; it has no fields. */
public final class TaxResponse extends EmptyMessage {
    public static final int ID = 963;

    @Override
    public int getId() {
        return ID;
    }
}
