package app.api;

/** Message 11889 of the API set; it has no fields. */
public final class FuelParams extends EmptyMessage {
    public static final int ID = 11889;

    @Override
    public int getId() {
        return ID;
    }
}
