package help;

import model.Profile;

import presenter.BaseDocumentsPresenter;

/**
 * Asks support to help the driver (the "need help" option of the registration pages).
 */
public interface HelpRepository {

    /** Sends the driver's request for help with the registration; completes once support has it. */
    m60.a_2 sendRegistrationHelp(Profile profile);

    /** Tells the driver that support got the request and will get in touch. */
    void confirmRequest();

    /**
     * The help request of a page: call sends it when subscribed, action runs once it went through,
     * unless the page closed meanwhile.
     */
    default m60.a_2 requestHelp(BaseDocumentsPresenter presenter, HelpCall call, HelpAction action) {
        return new v60.g_2(call, 0).doOnComplete(() -> {
            // guess: a page that closed meanwhile is not told.
            if (!presenter.closed) {
                action.run();
            }
        });
    }
}
