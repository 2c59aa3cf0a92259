package app.payment3;

import java.util.concurrent.Executor;

/** Executors for future callbacks: defaultExecutor runs a callback at once on the thread that completes the future. */
public final class ExecutorProvider {

    private ExecutorProvider() {
    }

    public static Executor defaultExecutor() {
        return androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor();
    }
}
