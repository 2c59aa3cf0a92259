package app.api;

/** Message 240 of the API set; it has no fields. */
public final class ParkResponse extends EmptyMessage {
    public static final int ID = 240;

    @Override
    public int getId() {
        return ID;
    }
}
