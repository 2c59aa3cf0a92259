package app.api;

/** The state of an order as the server last sent it. */
public final class OrderState extends EmptyMessage {
    public static final int ID = 3107;

    @Override
    public int getId() {
        return ID;
    }
}
