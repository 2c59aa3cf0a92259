package presentation.callbacks;

import app.screen.PresenterScreen;
import app.signin.SignInStatusController;
import screens.Navigator;

/**
 * A screen that opens the sign-in status screen like PresenterHost, forwarding to its handler
 * (ComponentFactory 12): the status screen is made with the presenter's component and the handler,
 * shows accountName, and is kept in statusController.
 */
public class ForwardingPresenterHost {
    public final PresenterScreen presenter;
    public final Navigator handler;
    public final String accountName;
    /** The status screen opened last, null before the first. */
    public SignInStatusController statusController;

    public ForwardingPresenterHost(PresenterScreen presenter, Navigator handler, String accountName) {
        this.presenter = presenter;
        this.handler = handler;
        this.accountName = accountName;
    }
}
