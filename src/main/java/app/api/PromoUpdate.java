package app.api;

/** Message 1673 of the API set; it has no fields. */
public final class PromoUpdate extends EmptyMessage {
    public static final int ID = 1673;

    @Override
    public int getId() {
        return ID;
    }
}
