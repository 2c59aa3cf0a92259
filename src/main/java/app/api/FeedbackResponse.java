package app.api;

/** Message 229 of the API set; it has no fields. */
public final class FeedbackResponse extends EmptyMessage {
    public static final int ID = 229;

    @Override
    public int getId() {
        return ID;
    }
}
