package app.api;

/** Message 1570 of the API set; it has no fields. */
public final class NoticeUpdate extends EmptyMessage {
    public static final int ID = 1570;

    @Override
    public int getId() {
        return ID;
    }
}
