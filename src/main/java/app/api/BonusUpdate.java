package app.api;

/** Message 987 of the API set; it has no fields. */
public final class BonusUpdate extends EmptyMessage {
    public static final int ID = 987;

    @Override
    public int getId() {
        return ID;
    }
}
