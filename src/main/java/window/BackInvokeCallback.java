/*
 * Receives the platform back-invoked event and forwards it by kind: 0 calls invoke on a
 * ChallengeProgressFactory, 1 calls handleBack on a BackHandler, and any other kind runs the
 * target as a Runnable.
 */
package window;

import android.window.OnBackInvokedCallback;

import compat.BackHandler;

/** Forwards a back-invoked event to a target chosen by {@link #kind}. */
public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final Object target;
    public final int kind;

    public BackInvokeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // The target is cast only when the event fires, so a mismatched target shows up as
        // ClassCastException then, not at construction.
        switch (kind) {
            case 0: {
                ((ChallengeProgressFactory) target).invoke();
                return;
            }
            case 1: {
                ((BackHandler) target).handleBack();
                return;
            }
            default: {
                ((Runnable) target).run();
                return;
            }
        }
    }
}
