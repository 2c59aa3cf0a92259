package app.api;

/** Message 257 of the API set; it has no fields. */
public final class TicketResponse extends EmptyMessage {
    public static final int ID = 257;

    @Override
    public int getId() {
        return ID;
    }
}
