package app.api;

/** The driver's account as the session knows it. */
public final class AccountInfo extends EmptyMessage {
    public static final int ID = 3040;

    @Override
    public int getId() {
        return ID;
    }
}
