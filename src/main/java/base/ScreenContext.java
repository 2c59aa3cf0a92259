package base;

import app.di.AppComponent;
import i18n.AccountFormTexts;
import texts.TextSource;

/**
 * The content of a form view model's page, made from the view model's component: kind 16 the
 * payment account form, 17 the payment instruction page. texts (and labels) give the pages'
 * texts, which the text set of the ride state's locale carries.
 */
public final class ScreenContext extends app.session.ScreenPresenter {
    public final TextSource texts = () -> labels();

    public ScreenContext(AppComponent component, int kind) {
        super(component.appModule.dependencies(), kind);
    }

    /** The pages' texts: the locale's text set carries them too. */
    public AccountFormTexts labels() {
        return (AccountFormTexts) stateHolder.getBillingInfo();
    }
}
