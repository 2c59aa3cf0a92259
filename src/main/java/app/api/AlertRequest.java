package app.api;

/** Message 665 of the API set; it has no fields. */
public final class AlertRequest extends EmptyMessage {
    public static final int ID = 665;

    @Override
    public int getId() {
        return ID;
    }
}
