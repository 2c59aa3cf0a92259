package app.api;

/** Message 786 of the API set; it has no fields. */
public final class DistanceRequest extends EmptyMessage {
    public static final int ID = 786;

    @Override
    public int getId() {
        return ID;
    }
}
