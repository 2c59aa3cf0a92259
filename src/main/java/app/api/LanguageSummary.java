package app.api;

/** Message 604 of the API set; it has no fields. */
public final class LanguageSummary extends EmptyMessage {
    public static final int ID = 604;

    @Override
    public int getId() {
        return ID;
    }
}
