package app.api;

/** Message 10011 of the API set; it has no fields. */
public final class ContactUpdate extends EmptyMessage {
    public static final int ID = 10011;

    @Override
    public int getId() {
        return ID;
    }
}
