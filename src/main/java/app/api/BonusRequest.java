package app.api;

/** Message 668 of the API set; it has no fields. */
public final class BonusRequest extends EmptyMessage {
    public static final int ID = 668;

    @Override
    public int getId() {
        return ID;
    }
}
