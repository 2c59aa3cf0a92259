package app.api;

/** Message 1224 of the API set; it has no fields. */
public final class LanguageParams extends EmptyMessage {
    public static final int ID = 1224;

    @Override
    public int getId() {
        return ID;
    }
}
