package app.api;

/** Message 523 of the API set; it has no fields. */
public final class CommentSummary extends EmptyMessage {
    public static final int ID = 523;

    @Override
    public int getId() {
        return ID;
    }
}
