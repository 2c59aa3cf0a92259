package app.api;

/** Message 1241 of the API set; it has no fields. */
public final class CommentParams extends EmptyMessage {
    public static final int ID = 1241;

    @Override
    public int getId() {
        return ID;
    }
}
