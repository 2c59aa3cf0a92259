package app.misc;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import db.DataStore;

import executors.TaskExecutor;

import inject.InstanceProvider;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import reactive.Async;

import app.payment3.Rx;

import sources.SimpleSource;

import tracking.AppInstanceIdCallable;

import utils.TaskSource;

/**
 * Provider whose result depends on $type: 0 wraps the data store's data; any other value requests
 * the analytics app instance id.
 */
public final class AppInstanceIdSupplier implements InstanceProvider {
    public final int $type;
    public final AnalyticsModule owner;

    public AppInstanceIdSupplier(AnalyticsModule module, int type) {
        this.$type = type;
        this.owner = module;
    }

    @Override
    public final Object get() {
        switch (this.$type) {
            case 0:
                return Async.of(DataStore.get(this.owner.context).data);
            default:
                AnalyticsModule module = this.owner;
                FirebaseAnalytics analytics = module.analytics;
                analytics.getClass();
                Task task;
                try {
                    TaskExecutor executor;
                    // The executor is created once under the class lock, so concurrent callers
                    // share it; its queue holds at most 100 pending tasks.
                    synchronized (FirebaseAnalytics.class) {
                        if (analytics.b == null) {
                            analytics.b = new TaskExecutor(0, 1, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue(100));
                        }
                        executor = analytics.b;
                    }
                    task = Tasks.call(executor, new AppInstanceIdCallable(analytics));
                } catch (RuntimeException e) {
                    m1_2 measurement = analytics.a;
                    measurement.getClass();
                    measurement.c(new c1_2(measurement, "Failed to schedule task for getAppInstanceId", (Object) null));
                    task = Tasks.forException(e);
                }
                TaskSource taskSource = new TaskSource(task);
                return Rx.assemble(new SimpleSource(taskSource, 0));
        }
    }
}
