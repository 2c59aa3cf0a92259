package app.api;

/** Message 1184 of the API set; it has no fields. */
public final class FareParams extends EmptyMessage {
    public static final int ID = 1184;

    @Override
    public int getId() {
        return ID;
    }
}
