package options;

import app.api.OptionSet;
import app.di.AppComponent;
import app.screen.ScreenPresenter;

/**
 * The screen that offers an option set to choose from (ComponentFactory 17 opens it in mode 3):
 * the chosen option is the result it gives back when it closes (pendingValue, set with update).
 */
public final class OptionsPresenter extends ScreenPresenter {
    public final AppComponent component;
    public final int mode;
    public final OptionSet options;

    public OptionsPresenter(AppComponent component, int mode, OptionSet options, Object selected) {
        this.component = component;
        this.mode = mode;
        this.options = options;
        // The option chosen when the screen opens, if any.
        this.pendingValue = selected;
    }
}
