package app.api;

/** The primary entry of a container. */
public final class PrimaryEntry extends EmptyMessage {
    public static final int ID = 3096;

    @Override
    public int getId() {
        return ID;
    }
}
