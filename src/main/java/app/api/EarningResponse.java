package app.api;

/** Message 221 of the API set; it has no fields. */
public final class EarningResponse extends EmptyMessage {
    public static final int ID = 221;

    @Override
    public int getId() {
        return ID;
    }
}
