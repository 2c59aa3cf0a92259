package app.api;

/** The secondary data of a reply. */
public final class SecondaryData extends EmptyMessage {
    public static final int ID = 3095;

    @Override
    public int getId() {
        return ID;
    }
}
