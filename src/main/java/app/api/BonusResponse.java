package app.api;

/** Message 1076 of the API set; it has no fields. */
public final class BonusResponse extends EmptyMessage {
    public static final int ID = 1076;

    @Override
    public int getId() {
        return ID;
    }
}
