package app.clicks;

import app.event.MessageWrapperEvent;
import app.event.NotificationListEvent;
import app.session.ScreenPresenter;

/**
 * Clicks on the notification centre's page, by kind; each becomes an event of the page's content
 * for the hosting presenter. Kind 15: the button under the list.
 */
public final class NotificationsViewHandler implements Runnable {
    public final ScreenPresenter screen;
    public final int kind;

    public NotificationsViewHandler(ScreenPresenter screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            // guess: the button under the list loads the notifications again.
            screen.sendViewEvent(new MessageWrapperEvent(NotificationListEvent.LOAD_MORE, null));
            return;
        }
        throw new IllegalStateException("Unknown notifications click kind " + kind);
    }
}
