/*
 * Runs an action once, on the second pre-draw pass after registration, and then unregisters itself
 * if the observer is still alive. Every pass returns true, so drawing is never cancelled.
 */
package app.maps;

import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import app.driver.state.TaskDispatcher;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewTreeObserver observer;
    public final TaskDispatcher action;
    public int remainingFrames = 2;

    public OneShotPreDrawListener(@NonNull ViewTreeObserver observer, @NonNull TaskDispatcher action) {
        this.observer = observer;
        this.action = action;
    }

    @Override
    public final boolean onPreDraw() {
        // The count starts at 2, so the first pass only decrements it; once the listener is
        // removed it is not called again.
        remainingFrames--;
        if (remainingFrames == 0) {
            action.run();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }
        }
        return true;
    }
}
