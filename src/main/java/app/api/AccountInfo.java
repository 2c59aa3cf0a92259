package app.api;

/** The driver's account as the session knows it. */
public final class AccountInfo extends EmptyMessage {
    public static final int ID = 3040;

    /** The actions the server offers on the account (AccountAction), or null for none. */
    public java.util.ArrayList items;

    /** Whether the wallet may transfer money; null when the server does not say. */
    public Boolean transferAction;

    /** Whether payouts through Stripe are on for the account. */
    public boolean stripePayout;

    @Override
    public int getId() {
        return ID;
    }
}
