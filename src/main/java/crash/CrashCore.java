package crash;

/**
 * Entry point of crash reporting; non-fatal exceptions are written through its controller.
 */
public final class CrashCore {
    public final CrashController controller;

    public CrashCore(CrashController controller) {
        this.controller = controller;
    }
}
