package app.api;

/** Message 1502 of the API set; it has no fields. */
public final class LanguageUpdate extends EmptyMessage {
    public static final int ID = 1502;

    @Override
    public int getId() {
        return ID;
    }
}
