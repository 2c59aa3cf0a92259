package app.api;

/** Message 145 of the API set; it has no fields. */
public final class PointRequest extends EmptyMessage {
    public static final int ID = 145;

    @Override
    public int getId() {
        return ID;
    }
}
