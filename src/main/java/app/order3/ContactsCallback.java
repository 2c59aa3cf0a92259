package app.order3;

import app.viewstate.ContactsCommand;

/**
 * The Stripe account screen's actions around its set-up request (ModePresenter mode 1); kind
 * picks it. 0: once the request ended, the progress goes away. 1: once the set-up page is open,
 * the screen closes.
 */
public final class ContactsCallback implements p60.a_2 {
    public final ModePresenter screen;
    public final int kind;

    public ContactsCallback(ModePresenter screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                screen.setViewState(ContactsCommand.SHOW_PROGRESS, Boolean.FALSE);
                return;
            case 1:
                // guess: the driver goes on on the Stripe page, so the screen is done
                screen.finish();
                return;
            default:
                throw new IllegalStateException("Contacts callback kind " + kind + " is not known");
        }
    }
}
