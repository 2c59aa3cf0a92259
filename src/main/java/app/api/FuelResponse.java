package app.api;

/** Message 232 of the API set; it has no fields. */
public final class FuelResponse extends EmptyMessage {
    public static final int ID = 232;

    @Override
    public int getId() {
        return ID;
    }
}
