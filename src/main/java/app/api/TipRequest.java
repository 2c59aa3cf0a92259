package app.api;

/** Message 174 of the API set; it has no fields. */
public final class TipRequest extends EmptyMessage {
    public static final int ID = 174;

    @Override
    public int getId() {
        return ID;
    }
}
