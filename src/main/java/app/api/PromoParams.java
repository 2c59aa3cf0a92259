package app.api;

/** Message 1847 of the API set; it has no fields. */
public final class PromoParams extends EmptyMessage {
    public static final int ID = 1847;

    @Override
    public int getId() {
        return ID;
    }
}
