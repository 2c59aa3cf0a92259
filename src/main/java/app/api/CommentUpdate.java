package app.api;

/** Message 1010 of the API set; it has no fields. */
public final class CommentUpdate extends EmptyMessage {
    public static final int ID = 1010;

    @Override
    public int getId() {
        return ID;
    }
}
