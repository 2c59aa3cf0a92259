package app.api;

/** Message 672 of the API set; it has no fields. */
public final class CityRequest extends EmptyMessage {
    public static final int ID = 672;

    @Override
    public int getId() {
        return ID;
    }
}
