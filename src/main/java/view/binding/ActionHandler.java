package view.binding;

/**
 * The click handlers of a SwitchScreen's step button: kind 0 (a click) turns the switch over, kind
 * 1 (a long click) runs the screen's pending action, if one is set.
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
        if (kind == 0) {
            screen.setActive(!Boolean.TRUE.equals(screen.activeProperty.current));
            return;
        }
        Runnable action = screen.pendingAction;
        if (action != null) {
            action.run();
        }
    }
}
