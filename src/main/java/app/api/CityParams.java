package app.api;

/** Message 1242 of the API set; it has no fields. */
public final class CityParams extends EmptyMessage {
    public static final int ID = 1242;

    @Override
    public int getId() {
        return ID;
    }
}
