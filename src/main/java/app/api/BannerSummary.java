package app.api;

/** Message 510 of the API set; it has no fields. */
public final class BannerSummary extends EmptyMessage {
    public static final int ID = 510;

    @Override
    public int getId() {
        return ID;
    }
}
