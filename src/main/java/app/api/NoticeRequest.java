package app.api;

/** Message 133 of the API set; it has no fields. */
public final class NoticeRequest extends EmptyMessage {
    public static final int ID = 133;

    @Override
    public int getId() {
        return ID;
    }
}
