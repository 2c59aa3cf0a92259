package app.api;

/** Message 685 of the API set; it has no fields. */
public final class FleetRequest extends EmptyMessage {
    public static final int ID = 685;

    @Override
    public int getId() {
        return ID;
    }
}
