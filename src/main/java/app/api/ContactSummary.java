package app.api;

/** Message 524 of the API set; it has no fields. */
public final class ContactSummary extends EmptyMessage {
    public static final int ID = 524;

    @Override
    public int getId() {
        return ID;
    }
}
