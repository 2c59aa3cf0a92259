package app.api;

/** Message 2557 of the API set; it has no fields. */
public final class BannerPayload extends EmptyMessage {
    public static final int ID = 2557;

    @Override
    public int getId() {
        return ID;
    }
}
