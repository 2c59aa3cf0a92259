/*
 * Supplies one of two values built from an AnalyticsModule, picked by the type code fixed at
 * construction. Code 0 wraps the module's DataStore data in an Async. Any other code wraps the
 * Firebase app-instance-id Task in an Async source through TaskSource.
 */
package app.misc;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import db.DataStore;


import inject.InstanceProvider;


import reactive.Async;

import app.payment3.Rx;

import sources.SimpleSource;


import utils.TaskSource;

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
                // getClass() acts only as a null check, throwing NullPointerException if the
                // module has no analytics instance.
                analytics.getClass();
                Task task = analytics.getAppInstanceId();
                TaskSource taskSource = new TaskSource(task);
                return Rx.assemble(new SimpleSource(taskSource, 0));
        }
    }
}
