package app.api;

/** Message 272 of the API set; it has no fields. */
public final class AlertEntry extends EmptyMessage {
    public static final int ID = 272;

    @Override
    public int getId() {
        return ID;
    }
}
