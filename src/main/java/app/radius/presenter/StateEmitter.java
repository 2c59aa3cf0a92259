/*
 * Runnable that pushes the shared SharedInstance signal into one of the four step relays of a
 * WorkingRadiusPresenter, chosen by the index fixed at construction. Those relays are created in
 * the presenter's bind(), so run must not come before bind.
 */
package app.radius.presenter;

import app.rx.SharedInstance;

public final class StateEmitter implements Runnable {

    public final int index;

    public final WorkingRadiusPresenter presenter;

    public StateEmitter(WorkingRadiusPresenter workingRadiusPresenter, int i) {
        this.index = i;
        this.presenter = workingRadiusPresenter;
    }

    // Pushes a signal into the presenter relay selected by index.
    @Override
    public final void run() {
        switch (index) {
            case 0:
                this.presenter.startIncreasingRelay.onNext(SharedInstance.INSTANCE);
                return;
            case 1:
                this.presenter.stopIncreasingRelay.onNext(SharedInstance.INSTANCE);
                return;
            case 2:
                this.presenter.startDecreasingRelay.onNext(SharedInstance.INSTANCE);
                return;
            // Index 3 and every value outside 0 to 2, negatives included, land here.
            default:
                this.presenter.stopDecreasingRelay.onNext(SharedInstance.INSTANCE);
                return;
        }
    }
}
