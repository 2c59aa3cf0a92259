package app.api;

/** Message 1301 of the API set; it has no fields. */
public final class FareUpdate extends EmptyMessage {
    public static final int ID = 1301;

    @Override
    public int getId() {
        return ID;
    }
}
