package app.api;

/** Message 404 of the API set; it has no fields. */
public final class AppInfo extends EmptyMessage {
    public static final int ID = 404;

    @Override
    public int getId() {
        return ID;
    }
}
