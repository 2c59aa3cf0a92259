/*
 * Hides the DriverPaymentPresenter's progress indicator when run; kind 0 and every other kind do
 * the same thing.
 */
package app.order3;

public final class LoadingStopRunnable implements p60.a_2 {
    public final int kind;
    public final DriverPaymentPresenter owner;

    public LoadingStopRunnable(DriverPaymentPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                owner.showProgress(false);
            }
            default -> {
                owner.showProgress(false);
            }
        }

    }
}
