package app.api;

/** Message 516 of the API set; it has no fields. */
public final class ChatSummary extends EmptyMessage {
    public static final int ID = 516;

    @Override
    public int getId() {
        return ID;
    }
}
