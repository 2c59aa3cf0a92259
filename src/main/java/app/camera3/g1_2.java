package app.camera3;

import androidx.camera.core.FocusMeteringAction;

import java.util.concurrent.Executor;

/** The focus and metering control of a camera; b is the executor its work runs on. */
public abstract class g1_2 {
    public final Executor b;

    protected g1_2(Executor b) {
        this.b = b;
    }

    /** Starts focusing and metering with action; completer is told when it ends. */
    public abstract void a(o4.h_2<Object> completer, FocusMeteringAction action);
}
