package app.api;

/** Message 311 of the API set; it has no fields. */
public final class PointEntry extends EmptyMessage {
    public static final int ID = 311;

    @Override
    public int getId() {
        return ID;
    }
}
