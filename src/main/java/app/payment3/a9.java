package app.payment3;

import java.util.concurrent.Executor;

/** The executors of the camera code: a runs a task at once on the calling thread, d posts it to the main thread. */
public final class a9 {

    private a9() {
    }

    public static Executor a() {
        return androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor();
    }

    public static Executor d() {
        return androidx.camera.core.impl.utils.executor.CameraXExecutors.mainThreadExecutor();
    }
}
