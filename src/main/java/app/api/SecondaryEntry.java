package app.api;

/** The secondary entry of a container. */
public final class SecondaryEntry extends EmptyMessage {
    public static final int ID = 3097;

    @Override
    public int getId() {
        return ID;
    }
}
