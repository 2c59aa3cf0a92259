package app.api;

/** Message 1389 of the API set; it has no fields. */
public final class BannerParams extends EmptyMessage {
    public static final int ID = 1389;

    @Override
    public int getId() {
        return ID;
    }
}
