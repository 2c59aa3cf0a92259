package app.api;

/** Message 667 of the API set; it has no fields. */
public final class BannerRequest extends EmptyMessage {
    public static final int ID = 667;

    @Override
    public int getId() {
        return ID;
    }
}
