package app.api;

/** Message 921 of the API set; it has no fields. */
public final class TicketSummary extends EmptyMessage {
    public static final int ID = 921;

    @Override
    public int getId() {
        return ID;
    }
}
