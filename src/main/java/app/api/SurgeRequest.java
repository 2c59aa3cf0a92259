package app.api;

/** Message 168 of the API set; it has no fields. */
public final class SurgeRequest extends EmptyMessage {
    public static final int ID = 168;

    @Override
    public int getId() {
        return ID;
    }
}
