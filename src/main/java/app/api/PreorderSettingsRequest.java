package app.api;

/** Asks for the driver's preorder settings as the server holds them; the answer is a PreorderSettings. */
public final class PreorderSettingsRequest extends EmptyMessage {
    // guess: the request's id; the tree has none for it.
    public static final int ID = 3261;

    @Override
    public int getId() {
        return ID;
    }
}
