package app.api;

/** Message 649 of the API set; it has no fields. */
public final class PromoSummary extends EmptyMessage {
    public static final int ID = 649;

    @Override
    public int getId() {
        return ID;
    }
}
