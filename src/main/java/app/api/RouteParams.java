package app.api;

/** Message 1975 of the API set; it has no fields. */
public final class RouteParams extends EmptyMessage {
    public static final int ID = 1975;

    @Override
    public int getId() {
        return ID;
    }
}
