package app.api;

/** Message 267 of the API set; it has no fields. */
public final class DispatchResponse extends EmptyMessage {
    public static final int ID = 267;

    @Override
    public int getId() {
        return ID;
    }
}
