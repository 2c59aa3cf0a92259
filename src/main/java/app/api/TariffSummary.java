package app.api;

/** Message 904 of the API set; it has no fields. */
public final class TariffSummary extends EmptyMessage {
    public static final int ID = 904;

    @Override
    public int getId() {
        return ID;
    }
}
