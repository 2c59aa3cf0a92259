package app.api;

/** Message 1109 of the API set; it has no fields. */
public final class ViewStateHolder extends EmptyMessage {
    public static final int ID = 1109;

    @Override
    public int getId() {
        return ID;
    }
}
