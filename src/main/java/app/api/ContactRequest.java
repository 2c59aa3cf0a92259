package app.api;

/** Message 676 of the API set; it has no fields. */
public final class ContactRequest extends EmptyMessage {
    public static final int ID = 676;

    @Override
    public int getId() {
        return ID;
    }
}
