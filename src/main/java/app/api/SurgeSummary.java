package app.api;

/** Message 903 of the API set; it has no fields. */
public final class SurgeSummary extends EmptyMessage {
    public static final int ID = 903;

    @Override
    public int getId() {
        return ID;
    }
}
