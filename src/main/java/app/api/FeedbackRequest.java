package app.api;

/** Message 683 of the API set; it has no fields. */
public final class FeedbackRequest extends EmptyMessage {
    public static final int ID = 683;

    @Override
    public int getId() {
        return ID;
    }
}
