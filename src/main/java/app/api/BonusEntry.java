package app.api;

/** Message 274 of the API set; it has no fields. */
public final class BonusEntry extends EmptyMessage {
    public static final int ID = 274;

    @Override
    public int getId() {
        return ID;
    }
}
