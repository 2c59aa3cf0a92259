package app.api;

/** Message 1178 of the API set; it has no fields. */
public final class TicketUpdate extends EmptyMessage {
    public static final int ID = 1178;

    @Override
    public int getId() {
        return ID;
    }
}
