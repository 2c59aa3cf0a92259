package app.api;

/** Message 1289 of the API set; it has no fields. */
public final class FeedbackUpdate extends EmptyMessage {
    public static final int ID = 1289;

    @Override
    public int getId() {
        return ID;
    }
}
