package clicks;

/**
 * Click actions that run a method of the view they are made for, chosen by kind. Kind 21: the
 * checkout page's action button asks to pay (CheckoutView.pay).
 */
public final class ClickHandler implements Runnable {
    public final Object view;
    public final int kind;

    public ClickHandler(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                ((checkoutview.CheckoutView) view).pay();
                return;
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
