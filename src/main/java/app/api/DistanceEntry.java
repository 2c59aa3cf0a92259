package app.api;

/** Message 413 of the API set; it has no fields. */
public final class DistanceEntry extends EmptyMessage {
    public static final int ID = 413;

    @Override
    public int getId() {
        return ID;
    }
}
