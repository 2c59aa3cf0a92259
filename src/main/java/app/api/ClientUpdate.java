package app.api;

/** Message 1009 of the API set; it has no fields. */
public final class ClientUpdate extends EmptyMessage {
    public static final int ID = 1009;

    @Override
    public int getId() {
        return ID;
    }
}
