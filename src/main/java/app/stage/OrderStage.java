package app.stage;

/**
 * What the trip screen shows and does at one stage of the order (driving to the pickup, waiting
 * at it, at a stop): the texts and buttons it refreshes, what its primary action and call do, and
 * the swipe text. It is released when the screen goes.
 */
public abstract class OrderStage {
    public final Object controller;

    protected OrderStage(Object controller) {
        this.controller = controller;
    }

    public abstract void refresh();

    public abstract void updateButtons();

    public abstract void onPrimaryAction();

    public abstract void call();

    /** The text on the swipe control, or null for none. */
    public abstract String swipeText();

    public abstract void release();
}
