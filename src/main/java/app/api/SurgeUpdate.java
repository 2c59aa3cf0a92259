package app.api;

/** Message 1110 of the API set; it has no fields. */
public final class SurgeUpdate extends EmptyMessage {
    public static final int ID = 1110;

    @Override
    public int getId() {
        return ID;
    }
}
