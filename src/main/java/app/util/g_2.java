package app.util;

/**
 * Which library version a version component reads from the app's context, by kind: 22 the target
 * SDK, 23 the minimum SDK, 24 the device type, any other the installer.
 */
public final class g_2 {
    public final int a;

    public g_2(int a) {
        this.a = a;
    }
}
