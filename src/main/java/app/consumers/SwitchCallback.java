package app.consumers;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.callbacks.CaptureOptionsController;

/**
 * Told how a camera future ended, chosen by kind; 22 ends the options update in flight of a
 * capture options controller: its completer gets the outcome and is dropped.
 */
public final class SwitchCallback implements FutureCallback<Object> {
    public final Object owner;
    public final int kind;

    public SwitchCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        Completer completer = take();
        if (completer != null) {
            completer.set(null);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        Completer completer = take();
        if (completer != null) {
            completer.setException(error);
        }
    }

    private Completer take() {
        if (kind != 22) {
            throw new IllegalStateException("Unknown callback kind " + kind);
        }
        CaptureOptionsController controller = (CaptureOptionsController) owner;
        Completer completer = (Completer) controller.completer;
        controller.completer = null;
        return completer;
    }
}
