package app.api;

/** Message 1245 of the API set; it has no fields. */
public final class WaypointImageView extends EmptyMessage {
    public static final int ID = 1245;

    @Override
    public int getId() {
        return ID;
    }
}
