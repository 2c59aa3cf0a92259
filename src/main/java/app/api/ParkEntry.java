package app.api;

/** Message 305 of the API set; it has no fields. */
public final class ParkEntry extends EmptyMessage {
    public static final int ID = 305;

    @Override
    public int getId() {
        return ID;
    }
}
