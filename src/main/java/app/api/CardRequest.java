package app.api;

/** Message 670 of the API set; it has no fields. */
public final class CardRequest extends EmptyMessage {
    public static final int ID = 670;

    @Override
    public int getId() {
        return ID;
    }
}
