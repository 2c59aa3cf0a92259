package app.api;

/** Message 606 of the API set; it has no fields. */
public final class MessageSummary extends EmptyMessage {
    public static final int ID = 606;

    @Override
    public int getId() {
        return ID;
    }
}
