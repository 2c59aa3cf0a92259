package app.api;

/** Message 965 of the API set; it has no fields. */
public final class BannerUpdate extends EmptyMessage {
    public static final int ID = 965;

    @Override
    public int getId() {
        return ID;
    }
}
