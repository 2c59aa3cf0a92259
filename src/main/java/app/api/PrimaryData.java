package app.api;

/** The primary data of a reply. */
public final class PrimaryData extends EmptyMessage {
    public static final int ID = 3094;

    @Override
    public int getId() {
        return ID;
    }
}
