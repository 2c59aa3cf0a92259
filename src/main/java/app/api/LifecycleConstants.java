package app.api;

/** Message 1360 of the API set; it has no fields. */
public final class LifecycleConstants extends EmptyMessage {
    public static final int ID = 1360;

    @Override
    public int getId() {
        return ID;
    }
}
