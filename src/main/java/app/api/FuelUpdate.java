package app.api;

/** Message 1279 of the API set; it has no fields. */
public final class FuelUpdate extends EmptyMessage {
    public static final int ID = 1279;

    @Override
    public int getId() {
        return ID;
    }
}
