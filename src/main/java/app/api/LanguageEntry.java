package app.api;

/** Message 297 of the API set; it has no fields. */
public final class LanguageEntry extends EmptyMessage {
    public static final int ID = 297;

    @Override
    public int getId() {
        return ID;
    }
}
