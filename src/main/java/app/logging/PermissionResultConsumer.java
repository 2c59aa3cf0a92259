/*
 * Receives the boolean result of a system permission request made by PermissionManager.request.
 * True publishes the permission on the owner's resultSubject and then runs onGranted; false runs
 * only onDenied. A runnable that is null is skipped.
 */
package app.logging;

import java.util.function.Consumer;

public final class PermissionResultConsumer implements Consumer {
    public final PermissionManager owner;
    public final PermissionType permission;
    public final Runnable onGranted;
    public final Runnable onDenied;

    public PermissionResultConsumer(PermissionManager owner, PermissionType permission, Runnable runnable, Runnable runnable2) {
        this.owner = owner;
        this.permission = permission;
        this.onGranted = runnable;
        this.onDenied = runnable2;
    }

    @Override
    public final void accept(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.owner.resultSubject.onNext(this.permission);
            Runnable runnable = this.onGranted;
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        Runnable runnable2 = this.onDenied;
        if (runnable2 != null) {
            runnable2.run();
        }
    }
}
