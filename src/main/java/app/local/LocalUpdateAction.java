package app.local;

import app.inject.PageService;
import app.model.Destination;

/**
 * Applies a notification change to the device's copy once the server took it: mode 1 marks it
 * read, mode 0 archives it.
 */
public final class LocalUpdateAction implements p60.a_2 {

    public final PageService.LocalStore store;
    public final Destination destination;
    public final int mode;

    public LocalUpdateAction(PageService.LocalStore store, Destination destination, int mode) {
        this.store = store;
        this.destination = destination;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            store.markRead(destination);
        } else {
            store.archive(destination);
        }
    }
}
