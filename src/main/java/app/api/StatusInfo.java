package app.api;

/** A status to show. */
public final class StatusInfo extends EmptyMessage {
    public static final int ID = 3104;

    @Override
    public int getId() {
        return ID;
    }
}
