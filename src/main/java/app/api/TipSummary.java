package app.api;

/** Message 922 of the API set; it has no fields. */
public final class TipSummary extends EmptyMessage {
    public static final int ID = 922;

    @Override
    public int getId() {
        return ID;
    }
}
