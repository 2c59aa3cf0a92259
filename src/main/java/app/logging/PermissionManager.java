package app.logging;

import subjects.EventSubject;

import java.util.function.Consumer;

public abstract class PermissionManager {
    public final EventSubject resultSubject = new EventSubject();

    /**
     * Status 1 publishes and runs the first runnable at once, and 2 or 3 asks the system. Status 4
     * runs the third runnable; any other status does nothing.
     */
    public final void request(PermissionType permission, Runnable runnable, Runnable runnable2, Runnable runnable3) {
        int status = getStatus(permission);
        if (status == 1) {
            this.resultSubject.onNext(permission);
            if (runnable != null) {
                runnable.run();
            }
        } else if (status == 3 || status == 2) {
            requestSystemPermission(permission, new PermissionResultConsumer(this, permission, runnable, runnable2));
        } else if (status == 4 && runnable3 != null) {
            runnable3.run();
        }
    }

    public abstract int getStatus(PermissionType permission);

    public abstract boolean isRequestInProgress();

    public abstract void requestSystemPermission(PermissionType permission, Consumer consumer);
}
