package app.api;

/** Message 2187 of the API set; it has no fields. */
public final class ParkUpdate extends EmptyMessage {
    public static final int ID = 2187;

    @Override
    public int getId() {
        return ID;
    }
}
