package app.api;

/** Message 1209 of the API set; it has no fields. */
public final class ClientResponse extends EmptyMessage {
    public static final int ID = 1209;

    @Override
    public int getId() {
        return ID;
    }
}
