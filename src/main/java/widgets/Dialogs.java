package widgets;

/**
 * Base of the screen's value records; it keeps the kind number its subclass passes.
 */
public class Dialogs {
    public final int kind;

    public Dialogs(int kind) {
        this.kind = kind;
    }
}
