package view.binding;

/**
 * The handlers of a SwitchScreen's step button: kind 0 (the button pressed) runs the screen's
 * subject, the step's start; kind 1 (released) runs the screen's pending action, the step's stop;
 * each only if one is set.
 */
public final class ActionHandler implements Runnable {
    public final ui.SwitchScreen screen;
    public final int kind;

    public ActionHandler(ui.SwitchScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        Runnable action = kind == 0 ? (Runnable) screen.subject : screen.pendingAction;
        if (action != null) {
            action.run();
        }
    }
}
