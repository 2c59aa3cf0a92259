/*
 * Bridges CallbackToFutureAdapter to CaptureOptionsController. When the adapter attaches a
 * completer, it posts an OptionsUpdateTask carrying that completer to the controller's executor,
 * so the shared controller state is touched only there. Kind 0 maps to task kind 1 and any other
 * kind to task kind 0.
 */
package app.callbacks;

import executors.CameraExecutor;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

/** Schedules an update of the capture request options on the controller's executor. */
public final class OptionsCommand implements Resolver {
    public final CaptureOptionsController controller;
    public final int kind;

    public OptionsCommand(CaptureOptionsController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object attachCompleter(Completer options) {
        switch (kind) {
            case 0: {
                CaptureOptionsController owner = controller;
                ((CameraExecutor) owner.executor).execute(new OptionsUpdateTask(owner, options, 1));
                // The returned string is the adapter's debug tag, naming which operation the
                // future belongs to.
                return "addCaptureRequestOptions";
            }
            default: {
                CaptureOptionsController owner = controller;
                ((CameraExecutor) owner.executor).execute(new OptionsUpdateTask(owner, options, 0));
                return "clearCaptureRequestOptions";
            }
        }
    }
}
