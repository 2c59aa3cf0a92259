package app.api;

/** The kind of a pushed message, which picks its consumer. */
public final class ApiMessage extends EmptyMessage {
    public static final int ID = 3106;

    @Override
    public int getId() {
        return ID;
    }
}
