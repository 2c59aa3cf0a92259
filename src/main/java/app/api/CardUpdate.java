package app.api;

/** Message 989 of the API set; it has no fields. */
public final class CardUpdate extends EmptyMessage {
    public static final int ID = 989;

    @Override
    public int getId() {
        return ID;
    }
}
