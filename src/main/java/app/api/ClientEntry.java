package app.api;

/** Message 280 of the API set; it has no fields. */
public final class ClientEntry extends EmptyMessage {
    public static final int ID = 280;

    @Override
    public int getId() {
        return ID;
    }
}
