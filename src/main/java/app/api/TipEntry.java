package app.api;

/** Message 405 of the API set; it has no fields. */
public final class TipEntry extends EmptyMessage {
    public static final int ID = 405;

    @Override
    public int getId() {
        return ID;
    }
}
