package app.api;

/** Message 1197 of the API set; it has no fields. */
public final class LifecycleState extends EmptyMessage {
    public static final int ID = 1197;

    @Override
    public int getId() {
        return ID;
    }
}
