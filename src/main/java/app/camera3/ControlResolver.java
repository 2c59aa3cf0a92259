package app.camera3;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Starts the work of a camera control future, chosen by kind; 0 sends the control's options to the
 * capture session.
 */
public final class ControlResolver implements CallbackToFutureAdapter.Resolver<Object> {
    public final ScaleListener control;
    public final int kind;

    public ControlResolver(ScaleListener control, int kind) {
        this.control = control;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        if (kind != 0) {
            throw new IllegalStateException("Unknown resolver kind " + kind);
        }
        control.updateSessionConfig(completer);
        return "updateSessionConfig";
    }
}
