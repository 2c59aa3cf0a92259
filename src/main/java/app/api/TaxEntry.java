package app.api;

/** Message 412 of the API set; it has no fields. */
public final class TaxEntry extends EmptyMessage {
    public static final int ID = 412;

    @Override
    public int getId() {
        return ID;
    }
}
