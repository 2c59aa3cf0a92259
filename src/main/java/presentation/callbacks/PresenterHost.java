package presentation.callbacks;

import app.screen.PresenterScreen;
import app.signin.SignInStatusController;
import screens.Navigator;

/**
 * A screen that opens the sign-in status screen for the account it shows (ComponentFactory 11
 * builds it from a connection state): the status screen is made with the presenter's component
 * and the host's callback, shows the account's e-mail or phone, and is kept in statusController.
 */
public class PresenterHost {
    public final PresenterScreen presenter;
    public final Navigator callback;
    public final Account account;
    /** The status screen opened last, null before the first. */
    public SignInStatusController statusController;
    /** What the host reloads on request (RunnableTask kind 8 calls its refresh); null until set. */
    public refresh.Refresher controller;

    public PresenterHost(PresenterScreen presenter, Navigator callback, Account account) {
        this.presenter = presenter;
        this.callback = callback;
        this.account = account;
    }

    /** The account signing in, by what the driver typed to sign in with. */
    public static final class Account {
        public final String emailOrPhone;

        public Account(String emailOrPhone) {
            this.emailOrPhone = emailOrPhone;
        }
    }
}
