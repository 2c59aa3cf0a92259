package app.api;

/** Message 2598 of the API set; it has no fields. */
public final class BonusPayload extends EmptyMessage {
    public static final int ID = 2598;

    @Override
    public int getId() {
        return ID;
    }
}
