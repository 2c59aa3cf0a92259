package background;

/**
 * Tells the background controller whether the app is in the foreground and unlocked (kind 1) or
 * not (kind 0).
 */
public final class ToggleTask implements Runnable {
    public final BackgroundController controller;
    public final int kind;

    public ToggleTask(BackgroundController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.foreground = kind == 1;
    }
}
