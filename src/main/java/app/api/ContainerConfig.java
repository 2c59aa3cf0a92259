package app.api;

/** Message 1131 of the API set; it has no fields. */
public final class ContainerConfig extends EmptyMessage {
    public static final int ID = 1131;

    @Override
    public int getId() {
        return ID;
    }
}
