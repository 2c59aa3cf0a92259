package app.api;

/** Message 533 of the API set; it has no fields. */
public final class FeedbackSummary extends EmptyMessage {
    public static final int ID = 533;

    @Override
    public int getId() {
        return ID;
    }
}
