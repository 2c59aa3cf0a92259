package app.api;

/** Message 273 of the API set; it has no fields. */
public final class BannerEntry extends EmptyMessage {
    public static final int ID = 273;

    @Override
    public int getId() {
        return ID;
    }
}
