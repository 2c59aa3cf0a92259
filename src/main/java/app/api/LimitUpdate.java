package app.api;

/** Message 1114 of the API set; it has no fields. */
public final class LimitUpdate extends EmptyMessage {
    public static final int ID = 1114;

    @Override
    public int getId() {
        return ID;
    }
}
