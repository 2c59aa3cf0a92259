package app.api;

/** Message 2473 of the API set; it has no fields. */
public final class AlertPayload extends EmptyMessage {
    public static final int ID = 2473;

    @Override
    public int getId() {
        return ID;
    }
}
