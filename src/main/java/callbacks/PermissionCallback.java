package callbacks;

/**
 * What runs once a permission the screen asked for is granted, chosen by kind. Kind 5: the
 * profile screen's CALL_PHONE request for the emergency number, which needs nothing more once
 * granted (the number is already kept).
 */
public final class PermissionCallback implements Runnable {
    public final int kind;

    public PermissionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 5) {
            throw new IllegalStateException("Unknown permission callback kind " + kind);
        }
        // guess: the grant itself is all the emergency number needs; the call screens check it later.
    }
}
