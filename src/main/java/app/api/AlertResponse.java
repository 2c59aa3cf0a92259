package app.api;

/** Message 1003 of the API set; it has no fields. */
public final class AlertResponse extends EmptyMessage {
    public static final int ID = 1003;

    @Override
    public int getId() {
        return ID;
    }
}
