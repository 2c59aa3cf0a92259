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

    /** The permission's status (1: granted), under the name the profile screen asks it by. */
    public final int check(PermissionType permission) {
        return getStatus(permission);
    }

    /** Asks for the permission; runnable runs once it is granted. */
    public final void request(PermissionType permission, Runnable runnable) {
        request(permission, runnable, null, null);
    }

    /** request with the callbacks for granted, refused and refused for good (each may be null). */
    public final void requestWithCallbacks(PermissionType permission, Runnable granted, Runnable refused, Runnable blocked) {
        request(permission, granted, refused, blocked);
    }

    public abstract int getStatus(PermissionType permission);

    public abstract boolean isRequestInProgress();

    public abstract void requestSystemPermission(PermissionType permission, Consumer consumer);
}
