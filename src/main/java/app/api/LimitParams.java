package app.api;

/** Message 2202 of the API set; it has no fields. */
public final class LimitParams extends EmptyMessage {
    public static final int ID = 2202;

    @Override
    public int getId() {
        return ID;
    }
}
