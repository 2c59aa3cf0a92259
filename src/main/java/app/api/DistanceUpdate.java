package app.api;

/** Message 1132 of the API set; it has no fields. */
public final class DistanceUpdate extends EmptyMessage {
    public static final int ID = 1132;

    @Override
    public int getId() {
        return ID;
    }
}
