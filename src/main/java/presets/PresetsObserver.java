package presets;

/**
 * Watches the chosen preset; controller is the presets controller (a ui.PresetsController) it
 * reports to.
 */
public final class PresetsObserver {
    public final Object controller;

    public PresetsObserver(Object controller) {
        this.controller = controller;
    }
}
