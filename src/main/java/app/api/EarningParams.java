package app.api;

/** Message 1183 of the API set; it has no fields. */
public final class EarningParams extends EmptyMessage {
    public static final int ID = 1183;

    @Override
    public int getId() {
        return ID;
    }
}
