package screen;

/** The title a controller's route shows: its text and the order it belongs to. */
public final class ScreenTitle {
    public final String text;
    public final OrderType type;

    public ScreenTitle(String text, OrderType type) {
        this.text = text;
        this.type = type;
    }
}
