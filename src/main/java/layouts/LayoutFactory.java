package layouts;

/**
 * Names the page layout a view model's view is built with: 6 the account edit page, 7 the payment
 * instruction page.
 */
public final class LayoutFactory {
    public final int kind;

    public LayoutFactory(int kind) {
        this.kind = kind;
    }
}
