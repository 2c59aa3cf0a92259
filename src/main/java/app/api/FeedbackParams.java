package app.api;

/** Message 1390 of the API set; it has no fields. */
public final class FeedbackParams extends EmptyMessage {
    public static final int ID = 1390;

    @Override
    public int getId() {
        return ID;
    }
}
