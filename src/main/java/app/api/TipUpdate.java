package app.api;

/** Message 1179 of the API set; it has no fields. */
public final class TipUpdate extends EmptyMessage {
    public static final int ID = 1179;

    @Override
    public int getId() {
        return ID;
    }
}
