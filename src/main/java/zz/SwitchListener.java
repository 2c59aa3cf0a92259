package zz;

import app.consumers.ScreenController;
import app.radius.presenter.WorkingRadiusState;
import app.rx.SharedInstance;

/**
 * A working radius step button's action: kind 0 starts increasing the radius, 1 stops increasing,
 * 2 starts decreasing and any other kind stops decreasing. It sends a signal into the matching
 * relay of the screen's model, read when it runs.
 */
public final class SwitchListener implements Runnable {

    public final ScreenController screen;
    public final int kind;

    public SwitchListener(ScreenController screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        WorkingRadiusState model = (WorkingRadiusState) screen.model;
        switch (kind) {
            case 0:
                model.startIncreasingRelay.onNext(SharedInstance.INSTANCE);
                return;
            case 1:
                model.stopIncreasingRelay.onNext(SharedInstance.INSTANCE);
                return;
            case 2:
                model.startDecreasingRelay.onNext(SharedInstance.INSTANCE);
                return;
            default:
                model.stopDecreasingRelay.onNext(SharedInstance.INSTANCE);
                return;
        }
    }
}
