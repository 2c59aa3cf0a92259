package app.api;

/** A snapshot of state the server pushes. */
public final class ApiSnapshot extends EmptyMessage {
    public static final int ID = 3098;

    @Override
    public int getId() {
        return ID;
    }
}
