package vr;

/**
 * What the wallet's payment result dialog opens: the kind of order screen and the id of the
 * order (ComponentFactory kind 20 opens it by the two).
 */
public final class DialogInfo {
    public final int kind;
    public final String orderId;

    public DialogInfo(int kind, String orderId) {
        this.kind = kind;
        this.orderId = orderId;
    }
}
