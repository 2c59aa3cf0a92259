package app.api;

/** Message 403 of the API set; it has no fields. */
public final class TicketEntry extends EmptyMessage {
    public static final int ID = 403;

    @Override
    public int getId() {
        return ID;
    }
}
