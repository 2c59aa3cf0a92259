package app.api;

/** Message 313 of the API set; it has no fields. */
public final class PromoEntry extends EmptyMessage {
    public static final int ID = 313;

    @Override
    public int getId() {
        return ID;
    }
}
