package app.api;

/** Message 1244 of the API set; it has no fields. */
public final class ClientParams extends EmptyMessage {
    public static final int ID = 1244;

    @Override
    public int getId() {
        return ID;
    }
}
