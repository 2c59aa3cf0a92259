package app.api;

/** Message 682 of the API set; it has no fields. */
public final class FareRequest extends EmptyMessage {
    public static final int ID = 682;

    @Override
    public int getId() {
        return ID;
    }
}
