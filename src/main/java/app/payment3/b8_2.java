package app.payment3;

/** Thread checks of the camera code. */
public final class b8_2 {

    private b8_2() {
    }

    /** Throws IllegalStateException unless called on the main thread. */
    public static void a() {
        androidx.camera.core.impl.utils.Threads.checkMainThread();
    }
}
