package app.api;

/** Message 1196 of the API set; it has no fields. */
public final class AlertParams extends EmptyMessage {
    public static final int ID = 1196;

    @Override
    public int getId() {
        return ID;
    }
}
