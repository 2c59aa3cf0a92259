/*
 * Receives container-load results over a binder and passes them to the container manager.
 * onTransact decodes the first call code and calls onContainerLoaded, which hands the work to the
 * manager's executor.
 */
package tagmanager;

import android.os.IBinder;
import android.os.Parcel;

public final class ContainerLoadCallbackStub extends BinderStub implements ContainerLoadCallback {

    public final ContainerManager service;

    public ContainerLoadCallbackStub(ContainerManager container) {
        super("com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback");
        service = container;
    }

    @Override
    public void onContainerLoaded(String containerName, boolean success) {
        // The handling runs on the manager's executor, not on the binder thread that delivered the
        // call.
        service.executor.execute(new androidx.lifecycle.j1_2(this, success, containerName));
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == IBinder.FIRST_CALL_TRANSACTION) {
            ClassLoader classLoader = ParcelUtils.classLoader;
            // Fields are read in the order the sender writes them: a nonzero int means success,
            // then the container name.
            boolean success = parcel.readInt() != 0;
            String containerName = parcel.readString();
            ParcelUtils.finish(parcel);
            onContainerLoaded(containerName, success);
            return true;
        }
        return false;
    }
}
