package app.order3;

/** The handler of a screen's button actions, told apart by kind (27: the update screen's, SwitchSupplier 6). */
public final class ScreenActions {
    public final int kind;

    public ScreenActions(int kind) {
        this.kind = kind;
    }
}
