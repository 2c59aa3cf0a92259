package app.api;

/** Asks for the driver's current status. */
public final class BasicRequest extends EmptyMessage {
    public static final int ID = 3027;

    @Override
    public int getId() {
        return ID;
    }
}
