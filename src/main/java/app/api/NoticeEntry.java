package app.api;

/** Message 302 of the API set; it has no fields. */
public final class NoticeEntry extends EmptyMessage {
    public static final int ID = 302;

    @Override
    public int getId() {
        return ID;
    }
}
