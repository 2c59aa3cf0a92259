package app.api;

/** Message 11 of the API set; it has no fields. */
public final class LanguageRequest extends EmptyMessage {
    public static final int ID = 11;

    @Override
    public int getId() {
        return ID;
    }
}
