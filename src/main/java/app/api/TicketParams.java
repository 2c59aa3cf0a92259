package app.api;

/** Message 138 of the API set; it has no fields. */
public final class TicketParams extends EmptyMessage {
    public static final int ID = 138;

    @Override
    public int getId() {
        return ID;
    }
}
