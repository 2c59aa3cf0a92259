package app.callbacks;

import app.driver.online.OnlineStatusController;
import app.order3.ModePresenter;

/**
 * Callback whose owner and effect depend on mode. Mode 5 runs when going online starts: the copy
 * subject shows the driver as online at once (StatusCallbacks mode 4 puts it back on an error).
 * Mode 3 takes the shared state of the mode screen: any change of it closes the screen.
 */
public final class ModeCallback implements p60.f_2 {
    public final Object owner;
    public final int mode;

    public ModeCallback(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void accept(Object value) {
        if (mode == 5) {
            ((OnlineStatusController) owner).statusSubjectCopy.onNext(Boolean.TRUE);
        } else {
            ((ModePresenter) owner).finish();
        }
    }
}
