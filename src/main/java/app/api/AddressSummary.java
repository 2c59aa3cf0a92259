package app.api;

/** Message 501 of the API set; it has no fields. */
public final class AddressSummary extends EmptyMessage {
    public static final int ID = 501;

    @Override
    public int getId() {
        return ID;
    }
}
