package app.api;

/** Message 1236 of the API set; it has no fields. */
public final class NoticeParams extends EmptyMessage {
    public static final int ID = 1236;

    @Override
    public int getId() {
        return ID;
    }
}
