package app.api;

/** Message 1233 of the API set; it has no fields. */
public final class ParkParams extends EmptyMessage {
    public static final int ID = 1233;

    @Override
    public int getId() {
        return ID;
    }
}
