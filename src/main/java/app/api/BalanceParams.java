package app.api;

/** Message 1359 of the API set; it has no fields. */
public final class BalanceParams extends EmptyMessage {
    public static final int ID = 1359;

    @Override
    public int getId() {
        return ID;
    }
}
