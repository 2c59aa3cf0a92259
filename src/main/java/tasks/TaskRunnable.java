/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor stores a target
 * object and an integer kind, and run() switches on the kind, casts the target to the type that
 * branch expects and performs that single action. The actions cover drawer peeking, measurement
 * upload and background handling, analytics dispatch and setup checks, tag-manager container
 * timeouts, advertising-id polling, wake-lock release, tracing and transport shutdown. A kind only
 * works with a target of the matching type, since a mismatch fails with ClassCastException at the
 * cast. Some branches hand work on instead of doing it: kind 22 wraps this runnable in a new kind
 * 21 instance, and kind 18 resubmits itself when called on the main thread.
 */
package tasks;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.s0;
import androidx.fragment.app.s_2;
import androidx.fragment.app.w_2;
import androidx.lifecycle.j0_2;

import ads.AdvertisingIdClient;
import ads.AdvertisingIdInfo;

import availability.RepairableException;
import availability.StatusResult;
import availability.UnavailableException;

import callbacks.Continuation;
import callbacks.PendingAction;

import channel.ChannelHolder;
import channel.Connector;
import channel.InternalSubchannel;
import channel.Poller;
import channel.Stream;
import channel.TraceTask;
import channel.Transport;

import clients.ClientRef;

import com.google.android.gms.common.api.internal.f0_2;
import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import common.BaseClient;
import common.Preconditions;

import dispatch.HitDispatch;

import fetch.ClockGate;
import fetch.Window;

import handlers.ErrorHandler;

import holders.HolderRef;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import measurement.Alarm;
import measurement.AppMeasurement;
import measurement.BackgroundController;
import measurement.BackgroundEvent;
import measurement.BackgroundTask;
import measurement.Config;
import measurement.ConsentManager;
import measurement.DatabaseHelper;
import measurement.FlagValue;
import measurement.Flags;
import measurement.Logger;
import measurement.Options;
import measurement.Processor;
import measurement.RunnableTask;
import measurement.ServiceConnector;
import measurement.ServiceHandler;
import measurement.ServiceHolder;
import measurement.ServiceRunnable;
import measurement.Session;
import measurement.Settings;
import measurement.TaskResult;
import measurement.TaskScheduler;
import measurement.ThrottleHelper;
import measurement.Timer;
import measurement.UploadArgs;
import measurement.UploadController;
import measurement.UploadHandler;
import measurement.UploadJob;
import measurement.UploadTimestamp;
import measurement.UploadTrigger;
import measurement.UploadWorker;

import packages.PackageWrapper;

import pollers.PollerRef;

import power.WakeLock;

import refs.MeasurementRef;

import rpc.Status;

import runtime.Dispatcher;
import runtime.ReceiverCache;
import runtime.TaskExecutor;

import tagmanager.AnalyticsCore;
import tagmanager.ContainerCallback;
import tagmanager.ContainerEntry;
import tagmanager.ContainerManager;
import tagmanager.Conversions;
import tagmanager.DelayedTask;
import tagmanager.DispatchTask;
import tagmanager.MemoryTrimListener;
import tagmanager.ServiceBridge;
import tagmanager.ServiceClient;
import tagmanager.ServiceConnection;
import tagmanager.SessionTracker;
import tagmanager.TagManagerServiceStub;

import time.Clock;

import trace.TraceSection;
import trace.Tracer;

import util.TaskProvider;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(); any value outside 0 to 28 falls into the default subchannel
     * branch.
     */
    public final int kind;
    /**
     * Object the selected branch casts and acts on; for kind 21 this is another TaskRunnable whose
     * own target holds the container manager.
     */
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs as kind 25. Holding wakeLock.lock keeps the held check, the count reset and both
     * releases atomic with respect to other code that synchronizes on the same lock. If the first
     * forceRelease still leaves the lock held, referenceCount is set to 1 and forceRelease runs
     * once more; a lock that is not held is left alone and nothing is logged.
     */
    private final void releaseWakeLock() {
        WakeLock wakeLock = (WakeLock) this.target;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.forceRelease();
                if (wakeLock.isHeld()) {
                    wakeLock.referenceCount = 1;
                    wakeLock.forceRelease();
                }
            }
        }
    }

    /**
     * Every branch returns straight after its action, so exactly one action runs per call; kind 19
     * never returns because its loop has no exit.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Peeks a closed drawer: slides it so only the drag helper's edge size shows, marks it
            // as peeking and cancels touches in progress in the children.
            case 0: {
                DrawerState drawerState = (DrawerState) this.target;
                DrawerLayout drawerLayout = drawerState.drawer;
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT, so leftEdge picks which side's
                // drawer is handled.
                int offset = drawerState.dragHelper.edgeSize;
                int gravity = drawerState.edge;
                boolean leftEdge = false;
                int otherGravity = 3;
                if (gravity == 3) {
                    leftEdge = true;
                }
                View view;
                if (leftEdge) {
                    View leftDrawer = drawerLayout.d(3);
                    // Target left position for a left drawer, e.g. width 300 and edge size 20
                    // gives -300 + 20 = -280, so 20 pixels show; with no left drawer the offset
                    // stays at the edge size but view is null and nothing moves.
                    offset = (leftDrawer != null ? -leftDrawer.getWidth() : 0) + offset;
                    view = leftDrawer;
                } else {
                    View rightDrawer = drawerLayout.d(5);
                    // Right drawer target left, e.g. a 1080-wide layout with edge size 20 gives
                    // 1060.
                    offset = drawerLayout.getWidth() - offset;
                    view = rightDrawer;
                }
                // Slides only when the drawer sits farther out than the peek position (left of it
                // on the left side, right of it on the right side) and d.f(view) returns 0;
                // otherwise the whole branch does nothing.
                if (view != null && (((leftEdge && view.getLeft() < offset) || (!leftEdge && view.getLeft() > offset)) && drawerLayout.f(view) == 0)) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) view.getLayoutParams();
                    drawerState.dragHelper.slideViewTo(view, offset, view.getTop());
                    layoutParams.peeking = true;
                    drawerLayout.invalidate();
                    // otherGravity starts at 3 and becomes 5 when the peeking drawer is on the
                    // left, so it always names the opposite side.
                    if (gravity == 3) {
                        otherGravity = 5;
                    }
                    View otherDrawer = drawerLayout.d(otherGravity);
                    if (otherDrawer != null) {
                        drawerLayout.b(otherDrawer);
                    }
                    // The cancel is sent only while E0 is false, and E0 is set afterwards, so a
                    // later run of this branch skips it.
                    if (!drawerLayout.E0) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Action 3 is MotionEvent.ACTION_CANCEL; one event is built, sent to every
                        // child and then recycled back to the event pool.
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        int index = 0;
                        while (true) {
                            if (index >= childCount) {
                                break;
                            }
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                            index++;
                        }
                        cancelEvent.recycle();
                        drawerLayout.E0 = true;
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                s_2 fragment = (s_2) this.target;
                fragment.j1.onDismiss(fragment.r1);
                return;
            }
            case 2: {
                w_2 host = (w_2) this.target;
                if (host.T0 != null) {
                    host.M();
                    return;
                }
                return;
            }
            case 3:
                ((s0) this.target).z(true);
                return;
            // Reads field f and replaces it with k together under the monitor of field a, so a
            // writer that synchronizes on the same object cannot slip a value in between; the
            // value read is then passed to j without holding the lock.
            case 4: {
                Object pendingValue;
                synchronized (((j0_2) this.target).a) {
                    pendingValue = ((j0_2) this.target).f;
                    ((j0_2) this.target).f = j0_2.k;
                }
                ((j0_2) this.target).j(pendingValue);
                return;
            }
            case 5:
                ((UploadController) ((UploadHandler) this.target).controller).flushUploads();
                return;
            // Binds the measurement service by component name in the app's own package, taken from
            // the measurement context.
            case 6: {
                ServiceConnector serviceConnector = (ServiceConnector) ((ServiceHolder) this.target).connector;
                Context context = ((AppMeasurement) serviceConnector.measurement).context;
                serviceConnector.bindService(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            // Posts ServiceRunnable kind 0 to the service handler; check() runs first so the
            // handler is verified before it is used.
            case 7: {
                ServiceConnector serviceConnector2 = (ServiceConnector) ((ServiceHolder) ((HolderRef) this.target).holder).connector;
                ServiceHandler serviceHandler = ((AppMeasurement) serviceConnector2.measurement).serviceHandler;
                AppMeasurement.check(serviceHandler);
                serviceHandler.post(new ServiceRunnable(serviceConnector2, 0));
                return;
            }
            // Handles the app moving to the background: logs it, flags consent and controller
            // state, reschedules the alarm, notifies the service side and may schedule a batch
            // upload.
            case 8: {
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                BackgroundController backgroundController = (BackgroundController) backgroundEvent.source.controller;
                backgroundController.checkThread();
                AppMeasurement appMeasurement = (AppMeasurement) backgroundController.measurement;
                Logger logger = appMeasurement.logger;
                Context appContext = appMeasurement.context;
                AppMeasurement.check(logger);
                logger.info.log("Application going to the background");
                ConsentManager consentManager = appMeasurement.consentManager;
                AppMeasurement.checkNotNull(consentManager);
                // The consent manager's backgrounded flag is set before the controller's own
                // inBackground field, and both are set before any alarm or upload work.
                consentManager.backgrounded.set(true);
                backgroundController.checkThread();
                backgroundController.inBackground = true;
                Options options = appMeasurement.options;
                // Unless options report deferred mode, the alarm is scheduled with the event's
                // elapsed time and then the alarm's processor is cancelled.
                if (!options.isDeferred()) {
                    long elapsedTime = backgroundEvent.elapsedTime;
                    Alarm alarm = backgroundController.alarm;
                    alarm.scheduleAlarm(elapsedTime, false, false);
                    ((Processor) alarm.processor).cancel();
                }
                long timestamp = backgroundEvent.timestamp;
                AppMeasurement.check(logger);
                logger.debug.logWithValue(timestamp, "Application backgrounded at: timestamp_millis");
                Session session = appMeasurement.session;
                AppMeasurement.checkState(session);
                session.checkThread();
                AppMeasurement sessionOwner = (AppMeasurement) session.measurement;
                session.checkInitialized();
                ServiceConnector connector = sessionOwner.serviceConnector();
                connector.checkThread();
                connector.checkInitialized();
                // A remote service older than version 242600 is not told about the background switch
                sendBackgroundInfo: {
                    // Only a remote service is version-checked; when the connector does not use
                    // one, the background task is always submitted.
                    if (connector.usesRemoteService()) {
                        Settings settings = ((AppMeasurement) connector.measurement).settings;
                        AppMeasurement.checkNotNull(settings);
                        if (settings.versionCode() < 242600) {
                            break sendBackgroundInfo;
                        }
                    }
                    ServiceConnector connector2 = sessionOwner.serviceConnector();
                    connector2.checkThread();
                    connector2.checkInitialized();
                    // Builds a result with argument true and submits BackgroundTask kind 2 on the
                    // same connector that was just checked for thread and initialization.
                    TaskResult result = connector2.createResult(true);
                    connector2.submit(new BackgroundTask(connector2, result, 2));
                }
                // Batch upload scheduling happens only when the BATCH_UPLOAD flag is on; a preview
                // package gets a fixed 1000 ms latency, any other package reads UPLOAD_LATENCY for
                // its package name.
                if (options.isFlagEnabled((String) null, Flags.BATCH_UPLOAD)) {
                    Settings settings2 = appMeasurement.settings;
                    AppMeasurement.checkNotNull(settings2);
                    long latency;
                    if (settings2.isPreviewPackage(appContext.getPackageName(), options.overrides)) {
                        latency = 1000;
                    } else {
                        latency = options.getLong(appContext.getPackageName(), Flags.UPLOAD_LATENCY);
                    }
                    AppMeasurement.check(logger);
                    logger.verbose.logWithValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    AppMeasurement.checkReady(appMeasurement.uploadScheduler);
                    appMeasurement.uploadScheduler.scheduleUpload(latency);
                    return;
                }
                return;
            }
            // Builds the upload controller's components in a fixed order, each created,
            // initialized and then stored on the controller, then cleans stale data and starts a
            // flush; it must run on the controller's worker thread, as checkThread enforces.
            case 9: {
                UploadController uploadController = (UploadController) this.target;
                uploadController.workerThread().checkThread();
                // The trigger is stored before the database helper is created, so the components
                // built afterwards can already reach it through the controller.
                uploadController.uploadTrigger = new UploadTrigger(uploadController);
                DatabaseHelper databaseHelper = new DatabaseHelper(uploadController);
                databaseHelper.initialize();
                uploadController.database = databaseHelper;
                Config config = uploadController.config;
                Options controllerOptions = uploadController.options();
                Preconditions.checkNotNull(config);
                controllerOptions.config = config;
                ThrottleHelper throttleHelper = new ThrottleHelper(uploadController);
                throttleHelper.initialize();
                uploadController.throttle = throttleHelper;
                TaskScheduler taskScheduler = new TaskScheduler(uploadController);
                taskScheduler.initialize();
                uploadController.scheduler = taskScheduler;
                UploadJob uploadJob = new UploadJob(uploadController, 1);
                uploadJob.initialize();
                uploadController.uploadJob = uploadJob;
                UploadWorker uploadWorker = new UploadWorker(uploadController);
                uploadWorker.initialize();
                uploadController.uploadWorker = uploadWorker;
                uploadController.handler = new UploadHandler(uploadController);
                // A count mismatch is only logged; the controller is still marked initialized and
                // the rest of the branch runs.
                if (uploadController.initializedCount != uploadController.componentCount) {
                    uploadController.logger().error.logWithValues(uploadController.initializedCount, uploadController.componentCount, "Not all upload components initialized");
                }
                uploadController.initialized.set(true);
                uploadController.logger().verbose.log("UploadController is now fully initialized");
                uploadController.workerThread().checkThread();
                DatabaseHelper database = uploadController.database;
                UploadController.checkComponent(database);
                // prepare runs on the freshly stored database before the availability check and
                // the stale-row cleanup that follow.
                database.prepare();
                DatabaseHelper database2 = uploadController.database;
                UploadController.checkComponent(database2);
                database2.checkThread();
                database2.checkInitialized();
                if (database2.isAvailable()) {
                    FlagValue flagValue = Flags.TRIGGER_URI_MAX_AGE;
                    // A TRIGGER_URI_MAX_AGE of 0 turns the cleanup off; any other value is the
                    // maximum age in milliseconds.
                    if (((Long) flagValue.get((String) null)).longValue() != 0) {
                        SQLiteDatabase sqLiteDatabase = database2.openDatabase();
                        AppMeasurement appMeasurement2 = (AppMeasurement) database2.measurement;
                        // getClass() on the clock acts only as a null check; the current time
                        // itself comes from System.currentTimeMillis.
                        appMeasurement2.clock.getClass();
                        // Deletes rows whose timestamp differs from now by more than the maximum
                        // age in either direction, e.g. with a maximum of 86400000 a row from 2
                        // days ago or 2 days ahead is removed; the maximum is cast to integer in
                        // SQL because the argument is bound as a string.
                        int delete = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(flagValue.get((String) null))});
                        if (delete > 0) {
                            Logger logger2 = appMeasurement2.logger;
                            AppMeasurement.check(logger2);
                            logger2.verbose.logWithValue((long) delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A stored upload timestamp of 0 counts as never set, so it is initialized to now;
                // an existing value is kept.
                if (uploadController.throttle.uploadTimestamp.get() == 0) {
                    UploadTimestamp perfUploadTimestamp = uploadController.throttle.uploadTimestamp;
                    ((Clock) uploadController.clock()).getClass();
                    perfUploadTimestamp.set(System.currentTimeMillis());
                }
                // Flushes only after every component is built and the database is prepared.
                uploadController.flushUploads();
                return;
            }
            case 10: {
                AppMeasurement appMeasurement3 = (AppMeasurement) ((MeasurementRef) this.target).measurement;
                AppMeasurement.checkReady(appMeasurement3.uploadScheduler);
                // Schedules an upload after the delay read from the UPLOAD_DELAY flag.
                appMeasurement3.uploadScheduler.scheduleUpload(((Long) Flags.UPLOAD_DELAY.get((String) null)).longValue());
                return;
            }
            // Registers a trigger only when triggerEligibility() returns 1; any other value just
            // logs a warning.
            case 11: {
                AppMeasurement appMeasurement4 = (AppMeasurement) this.target;
                Settings settings3 = appMeasurement4.settings;
                Session session2 = appMeasurement4.session;
                AppMeasurement.checkNotNull(settings3);
                settings3.checkThread();
                if (settings3.triggerEligibility() == 1) {
                    AppMeasurement.checkState(session2);
                    session2.checkThread();
                    Timer timer = session2.timer;
                    // The session timer is optional; when present it is stopped before the new
                    // work starts.
                    if (timer != null) {
                        timer.stop();
                    }
                    AppMeasurement.checkState(session2);
                    RunnableTask runnableTask = new RunnableTask(session2, 3);
                    // RunnableTask kind 3 runs on a new plain thread rather than on the
                    // measurement worker.
                    new Thread(runnableTask).start();
                    return;
                }
                Logger logger3 = appMeasurement4.logger;
                AppMeasurement.check(logger3);
                logger3.warn.log("registerTrigger called but app not eligible");
                return;
            }
            // Runs a fetch window check at most when tryStart succeeds, then either reschedules or
            // chains the current and pending tasks.
            case 12: {
                ClockGate clockGate = (ClockGate) this.target;
                boolean ready;
                // The nested synchronized block on the same clockGate is reentrant, so it only
                // sets started while the outer lock is already held.
                synchronized (clockGate) {
                    ready = clockGate.tryStart();
                    if (ready) {
                        synchronized (clockGate) {
                            clockGate.started = true;
                        }
                    }
                }
                if (ready) {
                    Window window = clockGate.windowStore.current();
                    clockGate.clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    Date date = new Date(currentTimeMillis);
                    // While the current time is still before the window's end, the gate
                    // reschedules itself instead of starting work.
                    if (date.before(window.end)) {
                        clockGate.reschedule();
                        return;
                    }
                    Task[] taskArr = new Task[1];
                    Task[] taskArr2 = new Task[2];
                    TaskProvider taskProvider = (TaskProvider) clockGate.taskProvider;
                    Task currentTask = taskProvider.currentTask();
                    taskArr2[0] = currentTask;
                    Task pendingTask = taskProvider.pendingTask();
                    taskArr2[1] = pendingTask;
                    // whenAllComplete finishes when both tasks finish, whether they succeed or
                    // fail, so PendingAction kind 8 always gets the two tasks to inspect.
                    Task combinedTask = Tasks.whenAllComplete(taskArr2).continueWithTask(clockGate.executor, new PendingAction(clockGate, currentTask, pendingTask, 8));
                    taskArr[0] = combinedTask;
                    // A second whenAllComplete waits on the combined task so Continuation kind 21
                    // runs after it, again regardless of its outcome.
                    Tasks.whenAllComplete(taskArr).continueWith(clockGate.executor, new Continuation(21, clockGate, combinedTask));
                    return;
                }
                return;
            }
            case 13: {
                com.bumptech.glide.n_2 glideTask = (com.bumptech.glide.n_2) this.target;
                glideTask.c.b(glideTask);
                return;
            }
            case 14:
                ((t_2) this.target).a();
                return;
            // Disconnects the client's API with a message built from its class name plus "
            // disconnecting because it was signed out.".
            case 15: {
                t_2 apiClient = (t_2) ((ClientRef) this.target).client;
                String name = apiClient.b.getClass().getName();
                com.google.android.gms.common.api.c_2 api = apiClient.b;
                String message = name.concat(" disconnecting because it was signed out.");
                ((BaseClient) api).disconnect(message);
                return;
            }
            case 16: {
                StatusResult result = new StatusResult(4, null, null);
                ((f0_2) this.target).m.e(result);
                return;
            }
            // Checks the analytics setup on the dispatcher thread: manifest receivers and service,
            // required permissions, then dispatches pending hits if analytics is still enabled.
            case 17: {
                AnalyticsCore analyticsCore = (AnalyticsCore) this.target;
                analyticsCore.verifyInitialized();
                ServiceConnection connection = analyticsCore.connection;
                ServiceClient client = (ServiceClient) analyticsCore.client;
                Object timeSource = client.timeSource;
                Dispatcher.ensureThread();
                Context context3 = (Context) client.context;
                Preconditions.checkNotNull(context3);
                boolean enabled;
                // The receiver's enabled state is cached in a static field after the first lookup,
                // so later runs reuse it without asking the package manager again.
                Boolean cachedReceiver = Conversions.receiverEnabled;
                if (cachedReceiver != null) {
                    enabled = cachedReceiver.booleanValue();
                } else {
                    enabled = Conversions.isComponentEnabled(context3, "com.google.android.gms.analytics.AnalyticsReceiver", false);
                    Conversions.receiverEnabled = Boolean.valueOf(enabled);
                }
                // The service is only checked here when the receiver is enabled; a missing
                // receiver produces just the receiver warning.
                if (!enabled) {
                    analyticsCore.warn("AnalyticsReceiver is not registered or is disabled. Register the receiver for reliable dispatching on non-Google Play devices. See http://goo.gl/8Rd3yj for instructions.");
                } else if (!Conversions.isServiceEnabled(context3)) {
                    analyticsCore.error("AnalyticsService is not registered or is disabled. Analytics service at risk of not starting. See http://goo.gl/8Rd3yj for instructions.");
                }
                // enabled is reused and now holds the campaign receiver state, cached in its own
                // static field.
                Boolean cachedCampaign = ReceiverCache.campaignReceiverEnabled;
                if (cachedCampaign != null) {
                    enabled = cachedCampaign.booleanValue();
                } else {
                    enabled = Conversions.isComponentEnabled(context3, "com.google.android.gms.analytics.CampaignTrackingReceiver", true);
                    ReceiverCache.campaignReceiverEnabled = Boolean.valueOf(enabled);
                }
                if (!enabled) {
                    analyticsCore.warn("CampaignTrackingReceiver is not registered, not exported or is disabled. Installation campaign tracking is not possible. See http://goo.gl/8Rd3yj for instructions.");
                }
                analyticsCore.monitor().start();
                // A permission check result of 0 is PackageManager.PERMISSION_GRANTED.
                enabled = PackageWrapper.get((Context) client.context).packageManager.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
                if (!enabled) {
                    analyticsCore.error("Missing required android.permission.ACCESS_NETWORK_STATE. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
                    analyticsCore.verifyInitialized();
                    Dispatcher.ensureThread();
                    // A missing permission disables analytics, disconnects the service connection
                    // and updates dispatch; either missing permission alone is enough.
                    analyticsCore.disabled = true;
                    connection.disconnect();
                    analyticsCore.updateDispatch();
                }
                enabled = PackageWrapper.get((Context) client.context).packageManager.checkCallingOrSelfPermission("android.permission.INTERNET") == 0;
                if (!enabled) {
                    analyticsCore.error("Missing required android.permission.INTERNET. Google Analytics disabled. See http://goo.gl/8Rd3yj for instructions");
                    analyticsCore.verifyInitialized();
                    Dispatcher.ensureThread();
                    analyticsCore.disabled = true;
                    connection.disconnect();
                    analyticsCore.updateDispatch();
                }
                if (Conversions.isServiceEnabled(context3)) {
                    analyticsCore.info("AnalyticsService registered in the app manifest and enabled");
                } else {
                    analyticsCore.warn("AnalyticsService not registered in the app manifest. Hits might not be delivered reliably. See http://goo.gl/8Rd3yj for instructions.");
                }
                // Dispatch runs immediately only when analytics was not disabled above and the
                // store holds at least one pending hit.
                if (!analyticsCore.disabled) {
                    boolean empty;
                    if (analyticsCore.store.pendingCount() == 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                    if (!empty) {
                        analyticsCore.dispatchNow();
                    }
                }
                // updateDispatch runs in every case, including after a disable.
                analyticsCore.updateDispatch();
                return;
            }
            case 18: {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // On the main thread the runnable submits itself to the dispatcher's executor
                    // and returns, so the work below never runs on the main thread.
                    Dispatcher dispatcher = (Dispatcher) ((DelayedTask) this.target).client.dispatcher;
                    Preconditions.checkNotNull(dispatcher);
                    ((TaskExecutor) dispatcher.executor).submit(this);
                    return;
                }
                DelayedTask delayedTask = (DelayedTask) this.target;
                boolean due;
                // A nonzero scheduledAt marks the task as due; it is cleared before acting, so a
                // second run without a new schedule does nothing.
                if (delayedTask.scheduledAt != 0) {
                    due = true;
                } else {
                    due = false;
                }
                delayedTask.scheduledAt = 0;
                if (due) {
                    switch (((DelayedTask) this.target).kind) {
                        case 0: {
                            AnalyticsCore analyticsCore2 = (AnalyticsCore) ((DelayedTask) this.target).target;
                            // Sub-kind 0 runs a hit dispatch on the core's dispatch handler.
                            analyticsCore2.runOn(new HitDispatch(analyticsCore2), analyticsCore2.dispatchHandler);
                            return;
                        }
                        case 1: {
                            AnalyticsCore analyticsCore3 = (AnalyticsCore) ((DelayedTask) this.target).target;
                            try {
                                // A SQLite failure while deleting stale hits is logged and skips
                                // updateDispatch, but the timer is still rescheduled.
                                analyticsCore3.store.deleteStaleHits();
                                analyticsCore3.updateDispatch();
                            } catch (SQLiteException e) {
                                analyticsCore3.errorWithCause("Failed to delete stale hits", e);
                            }
                            DelayedTask staleHitsTimer = analyticsCore3.staleHitsTimer;
                            Object clientTimeSource = ((ServiceClient) analyticsCore3.client).timeSource;
                            // 86400000 ms is 24 hours, so stale-hit cleanup repeats once a day.
                            staleHitsTimer.schedule(86400000);
                            return;
                        }
                        // Any other sub-kind disconnects an idle service connection, and does
                        // nothing when it is already disconnected.
                        default: {
                            Dispatcher.ensureThread();
                            ServiceConnection serviceConnection = (ServiceConnection) ((DelayedTask) this.target).target;
                            if (!serviceConnection.isConnected()) {
                                return;
                            }
                            serviceConnection.info("Inactivity, disconnecting from device AnalyticsService");
                            serviceConnection.disconnect();
                            return;
                        }
                    }
                }
                return;
            }
            // Polls the advertising id on a background thread and wakes threads waiting on the
            // tracker after each attempt.
            case 19: {
                SessionTracker sessionTracker = (SessionTracker) this.target;
                // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND.
                android.os.Process.setThreadPriority(10);
                // Polls the advertising id for the lifetime of the thread
                while (true) {
                    AdvertisingIdInfo advertisingIdInfo = null;
                    boolean gmsAvailable = sessionTracker.gmsAvailable;
                    // gmsAvailable is read again on each pass, so once an UnavailableException
                    // clears it no more lookups are made.
                    if (gmsAvailable) {
                        PollerRef pollerRef = sessionTracker.pollerRef;
                        try {
                            advertisingIdInfo = AdvertisingIdClient.getInfo(((SessionTracker) pollerRef.tracker).context);
                        } catch (IllegalStateException e) {
                            Conversions.logException("IllegalStateException getting Advertising Id Info", e);
                        } catch (RepairableException e) {
                            Conversions.logException("GooglePlayServicesRepairableException getting Advertising Id Info", e);
                        } catch (IOException e) {
                            Conversions.logException("IOException getting Ad Id Info", e);
                        } catch (UnavailableException e) {
                            // Clears the flag on the tracker held by the poller reference, which
                            // is the object the next pass reads through the poller.
                            SessionTracker owner = (SessionTracker) pollerRef.tracker;
                            owner.gmsAvailable = false;
                            Conversions.logException("GooglePlayServicesNotAvailableException getting Advertising Id Info", e);
                        } catch (Exception e) {
                            Conversions.logException("Unknown exception. Could not get the Advertising Id Info.", e);
                        }
                    }
                    // A failed lookup keeps the previous adInfo and lastUpdated values.
                    if (advertisingIdInfo != null) {
                        sessionTracker.adInfo = advertisingIdInfo;
                        sessionTracker.lastUpdated = System.currentTimeMillis();
                        Conversions.logVerbose("Obtained fresh AdvertisingId info from GmsCore.");
                    }
                    // notifyAll runs after every attempt, successful or not, so waiters on the
                    // tracker are woken even when no fresh id was obtained.
                    synchronized (sessionTracker) {
                        sessionTracker.notifyAll();
                    }
                    // Waits up to 900000 ms, i.e. 15 minutes, on a separate lock object between
                    // polls.
                    try {
                        synchronized (sessionTracker.lock) {
                            sessionTracker.lock.wait(900000);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt is logged and the loop goes on, so interrupting the thread
                        // does not end the polling.
                        Conversions.logVerbose("sleep interrupted in AdvertiserDataPoller thread; continuing");
                    }
                }
            }
            case 20: {
                ContainerCallback configurable = (ContainerCallback) this.target;
                // pending is cleared before the listener fires.
                configurable.pending = false;
                configurable.listener.fire();
                return;
            }
            // Times out a container load: a manager still in state 1 or 2 moves to state 4 and all
            // queued tasks are handed to its executor; any other state leaves everything
            // unchanged.
            case 21: {
                ContainerManager containerManager = (ContainerManager) ((TaskRunnable) this.target).target;
                int state = containerManager.state;
                if (state == 1 || state == 2) {
                    containerManager.state = 4;
                    Conversions.logError("Container load timed out after 5000ms.");
                    // Removes tasks from the queue one at a time until it is empty, so each queued
                    // task is executed once and the queue ends up empty.
                    while (!containerManager.pendingTasks.isEmpty()) {
                        containerManager.executor.execute((Runnable) containerManager.pendingTasks.remove());
                    }
                }
                return;
            }
            // Wraps this runnable as the target of a new kind 21 instance and runs it on the
            // manager's executor, which is why kind 21 unwraps target.target.
            case 22:
                ((ContainerManager) this.target).executor.execute(new TaskRunnable(this, 21));
                return;
            case 23: {
                Conversions.logInfo("App's UI deactivated. Dispatching hits.");
                ContainerManager containerManager2 = (ContainerManager) ((MemoryTrimListener) this.target).manager;
                ServiceBridge tagManagerBackend = containerManager2.backend;
                // Dispatch is requested only when the backend is bound; a RemoteException from the
                // service is logged and swallowed.
                if (tagManagerBackend.isBound()) {
                    try {
                        tagManagerBackend.service.dispatch();
                        return;
                    } catch (RemoteException e) {
                        Conversions.logException("Error calling service to dispatch pending events", e);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 24: {
                HashMap map = ((TagManagerServiceStub) this.target).cache;
                // With no container loaded the branch only warns, and no dispatch task is created.
                if (map.isEmpty()) {
                    Conversions.logWarning("TagManagerBackend dispatch called without loaded container.");
                    return;
                }
                for (ContainerEntry entry : (Collection<ContainerEntry>) map.values()) {
                    // getClass() serves only as a null check on the entry before its dispatch task
                    // is built.
                    entry.getClass();
                    DispatchTask dispatchTask = new DispatchTask(entry, 0);
                    entry.executor.execute(dispatchTask);
                }
                return;
            }
            case 25:
                releaseWakeLock();
                return;
            // Any Throwable raised while tracing or updating the stream goes to the callable's
            // handleError instead of propagating out of run().
            case 26: {
                TraceTask callable = (TraceTask) this.target;
                try {
                    Tracer.begin();
                    TraceSection section = Tracer.current;
                    section.getClass();
                    Stream stream = callable.stream;
                    if (!stream.isClosed()) {
                        // A stream that is still open has its counter increased by 2 and is then
                        // updated; a closed stream is left untouched.
                        stream.counter += 2;
                        stream.update();
                    }
                    Tracer.current.getClass();
                    return;
                } catch (Throwable th) {
                    ((ErrorHandler) callable).handleError(th);
                    return;
                }
            }
            case 27:
                ((Poller) this.target).channel.poll();
                return;
            case 28:
                ((Connector) this.target).callback.onReady();
                return;
            // Handles every other kind by retiring the subchannel's pending transport after an
            // address change; pendingTransport must be non-null here.
            default: {
                InternalSubchannel subchannel = ((ChannelHolder) this.target).subchannel;
                Transport transport = subchannel.pendingTransport;
                // Both transport fields are cleared before shutdown starts, so the subchannel no
                // longer refers to the transport while it shuts down.
                subchannel.activeTransport = null;
                subchannel.pendingTransport = null;
                // The transport is shut down with an UNAVAILABLE status whose description names
                // the address change.
                transport.shutdown(Status.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            }
        }
    }

    /**
     * Fixes kind at 9 so run() performs the upload controller initialization on this controller.
     */
    public TaskRunnable(UploadController uploadController, UploadArgs args) {
        this.kind = 9;
        this.target = uploadController;
    }

    /**
     * Fixes kind at 5 so run() flushes uploads through the handler's controller.
     */
    public TaskRunnable(UploadHandler uploadHandler, boolean flag) {
        this.kind = 5;
        this.target = uploadHandler;
    }

    /**
     * Fixes kind at 16; requireNonNull makes construction fail at once with a null manager instead
     * of later inside run().
     */
    public TaskRunnable(f0_2 manager) {
        this.kind = 16;
        Objects.requireNonNull(manager);
        this.target = manager;
    }
}
