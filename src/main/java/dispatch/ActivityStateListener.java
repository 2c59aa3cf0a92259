/*
 * Relays app maximized changes either into the APP_MAXIMIZED analytics property (kind 0, built
 * with an AnalyticsTracker) or, for the no-argument constructor (kind 1), into the object from
 * m70.b_2.E() through onNext.
 */
package dispatch;

import module.AppStateListener;

public final class ActivityStateListener implements AppStateListener {
    public final int kind;
    public final Object target;

    public ActivityStateListener() {
        this.kind = 1;
        this.target = m70.b_2.E();
    }

    @Override
    public final void onAppMaximizedChanged(boolean z) {
        switch (this.kind) {
            case 0:
                ((AnalyticsTracker) this.target).setAnalyticsProperty("APP_MAXIMIZED", String.valueOf(z));
                return;
            default:
                ((m70.b_2) this.target).onNext(Boolean.valueOf(z));
                return;
        }
    }

    public ActivityStateListener(AnalyticsTracker target) {
        this.kind = 0;
        this.target = target;
    }
}
