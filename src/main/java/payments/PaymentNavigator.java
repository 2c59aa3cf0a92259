package payments;

import app.analytics.PhoneType;
import app.chat.CountryCodePresenter;
import app.di.AppComponent;
import app.launcher.ScreenLauncher;
import app.payment4.SwitchFunction;

/**
 * Opens the screens a payment account form needs on top of it.
 */
public final class PaymentNavigator {
    public final AppComponent component;
    public final ScreenLauncher launcher;

    public PaymentNavigator(AppComponent component, ScreenLauncher launcher) {
        this.component = component;
        this.launcher = launcher;
    }

    /**
     * Opens the country code picker on top of owner, searching for code; source names the screen
     * that asks. Gives an Optional of the code picked, empty when the picker closed without one.
     */
    public m60.h_2 choosePhoneCode(Object owner, String code, String source) {
        return launcher.open(owner, () -> new CountryCodePresenter(component, code, PhoneType.MOBILE, source), new SwitchFunction(22));
    }
}
