package flowsdi;

import app.launcher.ScreenLauncher;
import flows.FlowCoordinator;

/**
 * Gives the flows screens start: the country-code picker (pickerFlow) and the help pages
 * (helpFlow), both opened through the app's screen launcher.
 */
public final class FlowComponent {
    public final Object component;
    public final ScreenLauncher launcher;

    public FlowComponent(Object component, ScreenLauncher launcher) {
        this.component = component;
        this.launcher = launcher;
    }

    public FlowCoordinator pickerFlow() {
        return new FlowCoordinator(component, launcher);
    }

    public FlowCoordinator helpFlow() {
        return new FlowCoordinator(component, launcher);
    }
}
