/*
 * An app module with two behaviours chosen by kind, sharing loosely typed fields whose meaning
 * depends on that kind. Kind 0 on attach takes remote config, shared analytics params and the user
 * property reporter, subscribes to config updates and copies the dev analytics group at once. Kind
 * 1 builds its session and app-state listeners in the constructor and on attach subscribes to
 * user, session and connection streams that set user properties. detach undoes the matching
 * attach, and property writes go through setAnalyticsProperty, which does nothing while no
 * reporter is held.
 */
package dispatch;

import app.consumers.ActionConsumer;

import analytics.AnalyticsParams;

import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import com.google.firebase.messaging.a0_2;

import core.ChallengeArgs;
import core.CoreComponent;
import app.logging.UserPropertyReporter;

import device.NetworkMonitor;

import app.connection2.ProbeTrackingListener;

import app.geocoding.GeocodeCallbacks;

import host.ModuleHost;

import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import app.payment3.q_2;

import m60.m;

import module.AppModule;

import remoteconfig.RemoteConfig;

import state.AppState;

import app.money.StringTrimmer;

import u60.i_2;

public final class AnalyticsTracker implements AppModule {
    public UserPropertyReporter analytics;
    public final int kind;
    public n60.c_2 subscription;
    /**
     * For kind 0 this holds the RemoteConfig and companion the AnalyticsParams; for kind 1 they
     * hold the ProbeTrackingListener and the ActivityStateListener.
     */
    public Object session;
    public Object companion;

    /**
     * Only kind 1 prepares objects here, so the very same listener instances can be added in
     * attach and removed in detach; kind 0 leaves every field null until attach.
     */
    public AnalyticsTracker(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.subscription = new n60.b_2(0);
                this.session = new ProbeTrackingListener(this, 1);
                this.companion = new ActivityStateListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void detach(ModuleHost host) {
        switch (this.kind) {
            case 0:
                i0_2.b((i_2) this.subscription);
                // Dropping the reporter, here and in the default branch, turns any later
                // setAnalyticsProperty call into a no-op.
                this.session = null;
                this.companion = null;
                this.analytics = null;
                return;
            default:
                this.analytics = null;
                ((n60.b_2) this.subscription).e();
                // Removes the listener objects created in the constructor, matching those
                // registered in attach.
                host.removeSessionListener((ProbeTrackingListener) this.session);
                host.removeAppStateListener((ActivityStateListener) this.companion);
                return;
        }
    }

    @Override
    public final void attach(ModuleHost registry) {
        switch (this.kind) {
            case 0: {
                this.session = registry.remoteConfig();
                CoreComponent core = registry.core;
                this.companion = (AnalyticsParams) core.analyticsParamsProvider.get();
                this.analytics = (UserPropertyReporter) core.userPropertyReporterProvider.get();
                m configUpdates = ((RemoteConfig) this.session).source.updates();
                a0_2 configListener = new a0_2(this, 12);
                p60.f_2 onError = r60.f_2.f;
                i_2 configObserver = new i_2(configListener, onError);
                configUpdates.d(configObserver);
                this.subscription = configObserver;
                // Called directly once so the params reflect the current config value before any
                // update arrives.
                updateDevAnalyticsGroup();
                return;
            }
            default: {
                UserPropertyReporter userPropertyReporter = (UserPropertyReporter) registry.core.userPropertyReporterProvider.get();
                this.analytics = userPropertyReporter;
                // Without a reporter no streams are subscribed and no time zone is set; the
                // listeners are still registered, but their property writes are dropped because
                // analytics is null.
                if (userPropertyReporter == null) {
                    registry.addSessionListener((ProbeTrackingListener) this.session);
                    registry.addAppStateListener((ActivityStateListener) this.companion);
                    return;
                }
                AppState appState = registry.appState;
                n60.b_2 disposables = (n60.b_2) this.subscription;
                m userUpdates = appState.userUpdates;
                // SessionAttributeSetter kind 0 reports the phone-derived property on user
                // updates; kind 1 reports the session id on filtered session updates.
                SessionAttributeSetter onUser = new SessionAttributeSetter(this, appState, 0);
                p60.f_2 onError = r60.f_2.f;
                i_2 userObserver = new i_2(onUser, onError);
                userUpdates.d(userObserver);
                m70.b_2 sessionUpdates = appState.sessionUpdates;
                GeocodeCallbacks filter = new GeocodeCallbacks(21);
                m filteredSessions = q_2.e(new z60.c_2(sessionUpdates, filter, 5));
                SessionAttributeSetter onSession = new SessionAttributeSetter(this, appState, 1);
                i_2 sessionObserver = new i_2(onSession, onError);
                filteredSessions.d(sessionObserver);
                m connectionUpdates = ((NetworkMonitor) registry.networkState()).connectionUpdates;
                a0_2 onConnection = new a0_2(this, 14);
                i_2 connectionObserver = new i_2(onConnection, onError);
                connectionUpdates.d(connectionObserver);
                // All three observers go into the subscription composite that detach calls e() on.
                disposables.d(userObserver, sessionObserver, connectionObserver);
                ChallengeArgs args = registry.networkState();
                ActionConsumer listener = new ActionConsumer(this, 7);
                ((NetworkMonitor) args).addOperatorListener(listener);
                // The time zone id, e.g. "Europe/Berlin", is read once from TimeZone.getDefault()
                // at attach; later zone changes are not reported here.
                setAnalyticsProperty("USER_TIME_ZONE_KEY", TimeZone.getDefault().getID());
                registry.addSessionListener((ProbeTrackingListener) this.session);
                registry.addAppStateListener((ActivityStateListener) this.companion);
                return;
            }
        }
    }

    public void updateDevAnalyticsGroup() {
        // nullIfBlank makes a blank config value count as absent, in which case the key is removed
        // from the shared params.
        String group = StringTrimmer.nullIfBlank(((RemoteConfig) this.session).values.getString("dev_analytics_group"));
        ConcurrentHashMap concurrentHashMap = ((AnalyticsParams) this.companion).values;
        if (group != null) {
            concurrentHashMap.put("dev_analytics_group", group);
        } else {
            concurrentHashMap.remove("dev_analytics_group");
        }
        UserPropertyReporter userPropertyReporter = this.analytics;
        // The user property is written only when both a reporter and a non-blank group exist; a
        // blank group leaves any earlier user property as it was.
        if (!(userPropertyReporter == null || group == null)) {
            userPropertyReporter.setUserProperty("DEV_ANALYTICS_GROUP", group);
        }
    }

    /**
     * Every property write is dropped while analytics is null: before attach, after detach, or
     * when the provider gave no reporter.
     */
    public void setAnalyticsProperty(String str, String str2) {
        UserPropertyReporter reporter = this.analytics;
        if (reporter != null) {
            reporter.setUserProperty(str, str2);
        }
    }
}
