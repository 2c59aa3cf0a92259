package app.api;

/** Message 159 of the API set; it has no fields. */
public final class DistanceParams extends EmptyMessage {
    public static final int ID = 159;

    @Override
    public int getId() {
        return ID;
    }
}
