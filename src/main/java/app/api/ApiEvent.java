package app.api;

/** An event the server pushes. */
public final class ApiEvent extends EmptyMessage {
    public static final int ID = 3105;

    @Override
    public int getId() {
        return ID;
    }
}
