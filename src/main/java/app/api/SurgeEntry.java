package app.api;

/** Message 419 of the API set; it has no fields. */
public final class SurgeEntry extends EmptyMessage {
    public static final int ID = 419;

    @Override
    public int getId() {
        return ID;
    }
}
