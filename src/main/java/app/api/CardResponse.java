package app.api;

/** Message 1210 of the API set; it has no fields. */
public final class CardResponse extends EmptyMessage {
    public static final int ID = 1210;

    @Override
    public int getId() {
        return ID;
    }
}
