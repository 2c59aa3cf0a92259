package app.api;

/** Message 955 of the API set; it has no fields. */
public final class AlertUpdate extends EmptyMessage {
    public static final int ID = 955;

    @Override
    public int getId() {
        return ID;
    }
}
