package app.api;

/** Message 170 of the API set; it has no fields. */
public final class TicketRequest extends EmptyMessage {
    public static final int ID = 170;

    @Override
    public int getId() {
        return ID;
    }
}
