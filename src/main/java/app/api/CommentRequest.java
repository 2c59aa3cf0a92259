package app.api;

/** Message 675 of the API set; it has no fields. */
public final class CommentRequest extends EmptyMessage {
    public static final int ID = 675;

    @Override
    public int getId() {
        return ID;
    }
}
