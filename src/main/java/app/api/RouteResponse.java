package app.api;

/** Message 287 of the API set; it has no fields. */
public final class RouteResponse extends EmptyMessage {
    public static final int ID = 287;

    @Override
    public int getId() {
        return ID;
    }
}
