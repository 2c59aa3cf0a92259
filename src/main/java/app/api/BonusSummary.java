package app.api;

/** Message 511 of the API set; it has no fields. */
public final class BonusSummary extends EmptyMessage {
    public static final int ID = 511;

    @Override
    public int getId() {
        return ID;
    }
}
