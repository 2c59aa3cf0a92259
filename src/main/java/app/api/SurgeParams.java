package app.api;

/** Message 171 of the API set; it has no fields. */
public final class SurgeParams extends EmptyMessage {
    public static final int ID = 171;

    @Override
    public int getId() {
        return ID;
    }
}
