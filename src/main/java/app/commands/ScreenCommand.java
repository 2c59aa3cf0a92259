package app.commands;

/**
 * A command a presenter performs on its screen flow; kind says which (4: return to the page that
 * opened the current one).
 */
public final class ScreenCommand {
    public final int kind;

    public ScreenCommand(int kind) {
        this.kind = kind;
    }
}
