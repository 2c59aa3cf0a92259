package app.api;

/** Message 1212 of the API set; it has no fields. */
public final class CityResponse extends EmptyMessage {
    public static final int ID = 1212;

    @Override
    public int getId() {
        return ID;
    }
}
