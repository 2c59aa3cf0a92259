package app.api;

/** Message 293 of the API set; it has no fields. */
public final class FeedbackEntry extends EmptyMessage {
    public static final int ID = 293;

    @Override
    public int getId() {
        return ID;
    }
}
