package app.api;

/** Message 2344 of the API set; it has no fields. */
public final class SurgeResponse extends EmptyMessage {
    public static final int ID = 2344;

    @Override
    public int getId() {
        return ID;
    }
}
