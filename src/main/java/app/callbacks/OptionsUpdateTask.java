/*
 * Installs a new completer on a CaptureOptionsController and, when the controller is active,
 * requests the options update at once. Both kinds run the same steps. It shares pendingUpdate,
 * completer and active with StateRunnable kind 0: an update that arrives while inactive leaves
 * pendingUpdate true, and StateRunnable sends the request when the controller becomes active. It
 * runs on the controller's executor, as posted by OptionsCommand.
 */
package app.callbacks;

import app.camera3.ControlResolver;
import app.camera3.ScaleListener;
import app.consumers.SwitchCallback;
import androidx.camera.core.impl.utils.futures.FutureChain;
import app.payment3.FutureAdapter;

import com.google.firebase.messaging.o_2;

import executors.CameraExecutor;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/** Fired when new options arrive. */
public final class OptionsUpdateTask implements Runnable {
    /**
     * Completer for the future the caller is waiting on; it becomes the controller's current
     * completer.
     */
    public final Completer options;
    public final CaptureOptionsController controller;
    /**
     * Set to 0 or 1 by OptionsCommand; run performs the same steps for either value.
     */
    public final int kind;

    public OptionsUpdateTask(CaptureOptionsController controller, Completer options, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.options = options;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                {
                    CaptureOptionsController owner = controller;
                    // Marked before anything else so that, if the controller is inactive, the
                    // update is remembered for later.
                    owner.pendingUpdate = true;
                    o_2 exception = new o_2("Camera2CameraControl was updated with new options.");
                    // The earlier completer is failed with the exception and dropped before the
                    // new one is stored, so a superseded request finishes with an error instead of
                    // never completing.
                    Completer previous = (Completer) owner.completer;
                    if (previous != null) {
                        previous.setException(exception);
                        owner.completer = null;
                    }
                    owner.completer = options;
                    // Only an active controller sends the request now; the future from
                    // ControlResolver on cameraControl reports to a SwitchCallback built with the
                    // owner, run on the same executor, after which nothing is pending.
                    if (owner.active) {
                        ScaleListener cameraControl = (ScaleListener) owner.cameraControl;
                        FutureChain.from(FutureAdapter.getFuture(new ControlResolver(cameraControl, 0)))
                                .addCallback(new SwitchCallback(owner, 22), (CameraExecutor) owner.executor);
                        owner.pendingUpdate = false;
                    }
                    return;
                }
            }
            default: {
                CaptureOptionsController owner = controller;
                // Same steps as kind 0.
                owner.pendingUpdate = true;
                o_2 exception = new o_2("Camera2CameraControl was updated with new options.");
                Completer previous = (Completer) owner.completer;
                if (previous != null) {
                    previous.setException(exception);
                    owner.completer = null;
                }
                owner.completer = options;
                if (owner.active) {
                    ScaleListener cameraControl = (ScaleListener) owner.cameraControl;
                    FutureChain.from(FutureAdapter.getFuture(new ControlResolver(cameraControl, 0)))
                            .addCallback(new SwitchCallback(owner, 22), (CameraExecutor) owner.executor);
                    owner.pendingUpdate = false;
                }
                return;
            }
        }
    }
}
