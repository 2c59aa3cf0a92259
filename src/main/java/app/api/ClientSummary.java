package app.api;

/** Message 520 of the API set; it has no fields. */
public final class ClientSummary extends EmptyMessage {
    public static final int ID = 520;

    @Override
    public int getId() {
        return ID;
    }
}
