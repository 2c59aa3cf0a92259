package app.api;

/** Message 279 of the API set; it has no fields. */
public final class CityEntry extends EmptyMessage {
    public static final int ID = 279;

    @Override
    public int getId() {
        return ID;
    }
}
