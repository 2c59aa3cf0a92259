package app.api;

/** Message 2707 of the API set; it has no fields. */
public final class CityPayload extends EmptyMessage {
    public static final int ID = 2707;

    @Override
    public int getId() {
        return ID;
    }
}
