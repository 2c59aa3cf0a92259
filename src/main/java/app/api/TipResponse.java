package app.api;

/** Message 258 of the API set; it has no fields. */
public final class TipResponse extends EmptyMessage {
    public static final int ID = 258;

    @Override
    public int getId() {
        return ID;
    }
}
