package app.api;

/** Message 290 of the API set; it has no fields. */
public final class EarningEntry extends EmptyMessage {
    public static final int ID = 290;

    @Override
    public int getId() {
        return ID;
    }
}
