package app.api;

/** Message 222 of the API set; it has no fields. */
public final class FareResponse extends EmptyMessage {
    public static final int ID = 222;

    @Override
    public int getId() {
        return ID;
    }
}
