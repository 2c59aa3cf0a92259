package flows;

import app.factory.ScreenContext;
import app.launcher.ScreenLauncher;

/**
 * The screen context of one flow a screen starts (the country-code picker, the help pages): its
 * router opens the flow's steps on top of the screen and gives back their results.
 */
public class FlowCoordinator extends ScreenContext {

    public FlowCoordinator(Object component, ScreenLauncher launcher) {
        super(component, launcher);
    }
}
