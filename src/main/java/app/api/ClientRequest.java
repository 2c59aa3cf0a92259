package app.api;

/** Message 673 of the API set; it has no fields. */
public final class ClientRequest extends EmptyMessage {
    public static final int ID = 673;

    @Override
    public int getId() {
        return ID;
    }
}
