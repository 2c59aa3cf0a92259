package background;

import app.model.Screen;

/**
 * Tells the background controller about a screen: kind 0 it is shown, 1 it is hidden.
 */
public final class ScreenTask implements Runnable {
    public final BackgroundController controller;
    public final Screen screen;
    public final int kind;

    public ScreenTask(BackgroundController controller, Screen screen, int kind) {
        this.controller = controller;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            controller.screens.add(screen);
        } else {
            controller.screens.remove(screen);
        }
    }
}
