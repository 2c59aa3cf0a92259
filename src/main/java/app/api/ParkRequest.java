package app.api;

/** Message 137 of the API set; it has no fields. */
public final class ParkRequest extends EmptyMessage {
    public static final int ID = 137;

    @Override
    public int getId() {
        return ID;
    }
}
