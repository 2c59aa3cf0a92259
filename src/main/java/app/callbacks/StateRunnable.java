/*
 * Applies a boolean to one of four target types chosen by kind, each cast from the untyped target
 * field: a CaptureOptionsController's active flag, a Panel's toggle, a SimpleDragger's size mode,
 * or a StateHolder's enabled flag. For the controller it is the counterpart of OptionsUpdateTask:
 * it sends a deferred options update when the controller activates and fails the waiting completer
 * when it deactivates. A target of the wrong type for the kind throws ClassCastException when run.
 */
package app.callbacks;

import app.camera3.ControlResolver;
import app.camera3.ScaleListener;
import app.camera3.StateHolder;
import app.consumers.SwitchCallback;
import androidx.camera.core.impl.utils.futures.FutureChain;
import app.payment3.FutureAdapter;

import com.google.firebase.messaging.o_2;

import dragging.SimpleDragger;

import executors.CameraExecutor;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import panels.Panel;

import sizing.SizeMode;

import toggles.ToggleState;

import triggers.Trigger;

/** Applies a boolean state change to one of several targets, selected by {@link #kind}. */
public final class StateRunnable implements Runnable {
    /**
     * The new boolean value; each kind reads it under its own local name.
     */
    public final boolean active;
    public final Object target;
    public final int kind;

    public StateRunnable(int kind, Object target, boolean active) {
        this.kind = kind;
        this.active = active;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                boolean isActive = active;
                CaptureOptionsController controller = (CaptureOptionsController) target;
                // Nothing happens when the flag already has this value, so repeated posts with the
                // same value do nothing.
                if (controller.active != isActive) {
                    controller.active = isActive;
                    if (isActive) {
                        // Sends the update that OptionsUpdateTask deferred while the controller
                        // was inactive, then clears the flag so it is not sent twice.
                        if (controller.pendingUpdate) {
                            ScaleListener cameraControl = (ScaleListener) controller.cameraControl;
                            FutureChain.from(FutureAdapter.getFuture(new ControlResolver(cameraControl, 0)))
                                    .addCallback(new SwitchCallback(controller, 22), (CameraExecutor) controller.executor);
                            controller.pendingUpdate = false;
                        }
                    } else {
                        // On deactivation the waiting completer is failed and cleared;
                        // pendingUpdate is left as it was.
                        o_2 exception = new o_2("The camera control has became inactive.");
                        Completer options = (Completer) controller.completer;
                        if (options != null) {
                            options.setException(exception);
                            controller.completer = null;
                        }
                    }
                }
                return;
            }
            case 1:
                boolean isEnabled = active;
                Panel panel = (Panel) target;
                ToggleState toggleState = panel.toggle;
                // Only a real change is stored, and only then is the trigger fired with 0L.
                if (toggleState.enabled != isEnabled) {
                    toggleState.enabled = isEnabled;
                    ((Trigger) toggleState.trigger).fire(0L);
                }
                return;
            case 2: {
                SizeMode state;
                boolean isExpanded = active;
                final SimpleDragger dragger = (SimpleDragger) target;
                // true maps to MINIMIZED and false to MAXIMIZED; the mode is written every time,
                // whether or not it changed.
                if (isExpanded) {
                    state = SizeMode.MINIMIZED;
                } else {
                    state = SizeMode.MAXIMIZED;
                }
                dragger.mode = state;
                return;
            }
            default: {
                boolean canControl = active;
                StateHolder holder = (StateHolder) target;
                // enabled is always written; applyState(false) is called only when enabling while
                // state is 4 or 5. For example, true with state 5 calls it, and false with state 5
                // does not.
                holder.enabled = canControl;
                if (canControl && (holder.state == 4 || holder.state == 5)) {
                    holder.applyState(false);
                }
                return;
            }
        }
    }
}
