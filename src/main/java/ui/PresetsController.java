package ui;

/**
 * Controls the presets view; container is the view (a views.PresetsContainer).
 */
public final class PresetsController {
    public final Object container;

    public PresetsController(Object container) {
        this.container = container;
    }
}
