package app.api;

/** Message 992 of the API set; it has no fields. */
public final class CityUpdate extends EmptyMessage {
    public static final int ID = 992;

    @Override
    public int getId() {
        return ID;
    }
}
