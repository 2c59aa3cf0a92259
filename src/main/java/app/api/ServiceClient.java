package app.api;

/** Message 1116 of the API set; it has no fields. */
public final class ServiceClient extends EmptyMessage {
    public static final int ID = 1116;

    @Override
    public int getId() {
        return ID;
    }
}
