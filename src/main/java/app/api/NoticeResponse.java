package app.api;

/** Message 237 of the API set; it has no fields. */
public final class NoticeResponse extends EmptyMessage {
    public static final int ID = 237;

    @Override
    public int getId() {
        return ID;
    }
}
