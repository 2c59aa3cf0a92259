package app.api;

/** Message 330 of the API set; it has no fields. */
public final class RouteEntry extends EmptyMessage {
    public static final int ID = 330;

    @Override
    public int getId() {
        return ID;
    }
}
