/*
 * Receives binder transactions, decodes each code into a method call, and hands the work to an
 * executor so the binder thread returns at once. The constructor assembles a ServiceConfig from
 * the application context, the container holder, the listener, a context wrapper, an executor and
 * the shared scheduler. It then takes a second executor for the stub's own tasks. clearCache is
 * the only operation that runs directly on the calling thread.
 */
package tagmanager;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import bd.ServiceRunnable;
import config.ServiceConfig;
import hd.ContainerHolder;
import hd.ServiceListener;
import jobs.ServiceTask;
import nb.Preconditions;
import support.ContextHolder;
import tasks.TaskRunnable;

public final class TagManagerServiceStub extends BinderStub implements TagManagerService {
    public final Context context;
    public final ServiceConfig contextData;
    public final ExecutorService executor;
    /**
     * This map is emptied only by clearCache, which runs on the caller's thread rather than
     * through the executor.
     */
    public final HashMap cache = new HashMap(1);
    public final ContainerHolder measurementProxy;
    public static final int FLAG_NONE = 0;

    public TagManagerServiceStub(Context context, ContainerHolder containerHolder, ServiceListener listener) {
        super("com.google.android.gms.tagmanager.internal.ITagManagerService");
        ContextHolder contextHolder = new ContextHolder(context);
        ExecutorService configExecutor = Conversions.createExecutor(context);
        ServiceConfig config = new ServiceConfig();
        config.appContext = context.getApplicationContext();
        // The holder, listener, config executor and scheduler are each null-checked before being
        // stored, and a failing check stops construction.
        Preconditions.checkNotNull(containerHolder);
        config.containerHolder = containerHolder;
        Preconditions.checkNotNull(listener);
        config.listener = listener;
        config.contextHolder = contextHolder;
        Preconditions.checkNotNull(configExecutor);
        config.executor = configExecutor;
        ScheduledExecutorService scheduledExecutorService = SharedExecutors.scheduler;
        Preconditions.checkNotNull(scheduledExecutorService);
        config.scheduledExecutor = scheduledExecutorService;
        // A second createExecutor call supplies the executor used by loadContainer, pushEvent and
        // reset.
        ExecutorService serviceExecutor = Conversions.createExecutor(context);
        this.measurementProxy = containerHolder;
        this.contextData = config;
        this.executor = serviceExecutor;
        this.context = context;
    }

    @Override // tagmanager.TagManagerService
    public final void loadContainer(String str, String str2, String str3, ContainerLoadCallback containerLoadCallback) {
        // Queues the load and returns immediately, and containerLoadCallback is null when the
        // request arrived as code 1.
        this.executor.execute(new ServiceRunnable(this, str, str2, str3, containerLoadCallback, 3));
    }

    @Override // tagmanager.TagManagerService
    public final void pushEvent(String name, Bundle bundle, String origin, long timeMillis, boolean persistent) {
        // The event, including a Date built from timeMillis, is created on the calling thread, and
        // only its processing is queued.
        this.executor.execute(new TaskRunnable(29, this, new MeasurementEvent(name, bundle, origin, new Date(timeMillis), persistent, this.measurementProxy), false));
    }

    @Override // tagmanager.TagManagerService
    public final void reset() {
        this.executor.execute(new ServiceTask(this, 24));
    }

    @Override // tagmanager.BinderStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        ContainerLoadCallback containerLoadCallback = null;
        // Codes 1 and 2 both read three strings and load a container, and code 2 also reads a
        // callback binder.
        if (i == 1) {
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            ParcelUtils.enforceNoDataAvail(parcel);
            loadContainer(readString, readString2, readString3, null);
        } else if (i == 2) {
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            IBinder readStrongBinder = parcel.readStrongBinder();
            if (readStrongBinder != null) {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback");
                // A binder from the same process yields its local callback object directly, and
                // any other binder is wrapped in an EnumSwitchMappings proxy. A null binder leaves
                // the callback null.
                containerLoadCallback = queryLocalInterface instanceof ContainerLoadCallback ? (ContainerLoadCallback) queryLocalInterface : new EnumSwitchMappings(readStrongBinder, "com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback", 4);
            }
            ParcelUtils.enforceNoDataAvail(parcel);
            loadContainer(readString, readString2, readString3, containerLoadCallback);
        } else if (i == 3) {
            clearCache();
        } else if (i == 101) {
            String name = parcel.readString();
            // Fields must be read in the same order the caller wrote them: name, bundle, origin,
            // time and then flag.
            Bundle bundle = (Bundle) ParcelUtils.readTypedObject(parcel, Bundle.CREATOR);
            String origin = parcel.readString();
            long timeMillis = parcel.readLong();
            // The persistence flag travels as an int, and any nonzero value means true.
            boolean persistent = parcel.readInt() != 0;
            ParcelUtils.enforceNoDataAvail(parcel);
            pushEvent(name, bundle, origin, timeMillis, persistent);
        } else if (i != 102) {
            return false;
        } else {
            reset();
        }
        // Each handled code writes a no-exception reply, so the caller sees success as soon as the
        // work is queued, before it runs.
        parcel2.writeNoException();
        return true;
    }

    @Override // tagmanager.TagManagerService
    public final void clearCache() {
        this.cache.clear();
    }
}
