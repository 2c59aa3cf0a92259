package app.api;

/** Message 1075 of the API set; it has no fields. */
public final class BannerResponse extends EmptyMessage {
    public static final int ID = 1075;

    @Override
    public int getId() {
        return ID;
    }
}
