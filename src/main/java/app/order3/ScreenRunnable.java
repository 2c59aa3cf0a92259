/*
 * Runnable that calls refresh on a DriverMainPresenter when lifecycleKey is 0 and
 * updateNotificationBadge for any other key.
 */
package app.order3;

public final class ScreenRunnable implements Runnable {
    public final DriverMainPresenter target;
    public final int lifecycleKey;

    public ScreenRunnable(DriverMainPresenter target, int lifecycleKey) {
        this.lifecycleKey = lifecycleKey;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (lifecycleKey) {
            case 0:
                target.refresh();
                break;
            default:
                target.updateNotificationBadge();
                break;
        }
    }
}
