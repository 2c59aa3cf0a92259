package app.api;

/** Message 1221 of the API set; it has no fields. */
public final class EarningUpdate extends EmptyMessage {
    public static final int ID = 1221;

    @Override
    public int getId() {
        return ID;
    }
}
