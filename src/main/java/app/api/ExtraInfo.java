package app.api;

/** Extra information about an order. */
public final class ExtraInfo extends EmptyMessage {
    public static final int ID = 3101;

    @Override
    public int getId() {
        return ID;
    }
}
