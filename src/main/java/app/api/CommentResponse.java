package app.api;

/** Message 210 of the API set; it has no fields. */
public final class CommentResponse extends EmptyMessage {
    public static final int ID = 210;

    @Override
    public int getId() {
        return ID;
    }
}
