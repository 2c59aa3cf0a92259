package app.api;

/** Message 1684 of the API set; it has no fields. */
public final class RouteUpdate extends EmptyMessage {
    public static final int ID = 1684;

    @Override
    public int getId() {
        return ID;
    }
}
