package app.api;

/** Message 234 of the API set; it has no fields. */
public final class LanguageResponse extends EmptyMessage {
    public static final int ID = 234;

    @Override
    public int getId() {
        return ID;
    }
}
