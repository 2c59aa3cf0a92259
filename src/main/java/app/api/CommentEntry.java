package app.api;

/** Message 282 of the API set; it has no fields. */
public final class CommentEntry extends EmptyMessage {
    public static final int ID = 282;

    @Override
    public int getId() {
        return ID;
    }
}
