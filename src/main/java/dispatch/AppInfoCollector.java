/*
 * Fills AppProperties with facts about the app and device on attach: platform, app type, bundle,
 * build, authorization and VPN state, plus the operator list. Fixed values are written once;
 * authorization and VPN changes come from streams whose subscriptions are kept in disposables for
 * detach, while operator changes arrive through an ActionDispatcher of kind 0 added to the network
 * monitor.
 */
package dispatch;

import auth.SessionState;

import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import com.google.firebase.messaging.a0_2;

import consumers.MultiArgConsumer;

import core.ChallengeArgs;
import core.CoreComponent;

import device.NetworkMonitor;

import app.geocoding.GeocodeCallbacks;

import host.ModuleHost;

import app.payment3.q_2;

import m60.h_2;
import m60.m;

import module.AppModule;

import properties.AppProperties;

import app.metrics.AppEnvironment;

import app.money.StringTrimmer;

import u60.i_2;

import x60.p_2;

public final class AppInfoCollector implements AppModule {
    public final n60.b_2 disposables = new n60.b_2(0);

    @Override
    public final void detach(ModuleHost host) {
        i0_2.b(this.disposables);
    }

    @Override
    public final void attach(ModuleHost registry) {
        CoreComponent config = registry.core;
        AppProperties sink = (AppProperties) config.appPropertiesProvider.get();
        SessionState session = registry.session;
        ChallengeArgs args = registry.networkState();
        String bundle = (String) config.bundleIdProvider.get();
        String value = "unknown";
        // The platform comes from the bundle prefix: "android.driver.app" gives android, "ios.x.y"
        // gives ios, anything else gives unknown; a null bundle would throw here.
        sink.set("platform", bundle.startsWith("android.") ? "android" : bundle.startsWith("ios.") ? "ios" : "unknown");
        // Bundle ids look like "<platform>.<app type>.<name>".
        String[] parts = bundle.split("\\.");
        // Only a three-part id sets app_type: "android.passenger.app" yields customer, while
        // "android.driver" (two parts) or an unlisted middle part stays unknown.
        if (parts.length == 3) {
            String appType = parts[1];
            if ("driver".equals(appType)) {
                value = "driver";
            } else if ("passenger".equals(appType) || "customer".equals(appType)) {
                value = "customer";
            }
        }
        sink.set("app_type", value);
        sink.set("bundle", bundle);
        sink.set("build", AppEnvironment.buildInfo.readableName);
        // The current authorization and VPN state are written right away so the properties exist
        // before any stream emits.
        sink.set("user_authorized", StringTrimmer.normalize(String.valueOf(session.isAuthorized())));
        ActionDispatcher onOperatorsChange = new ActionDispatcher(0, this, sink);
        NetworkMonitor monitor = (NetworkMonitor) args;
        monitor.addOperatorListener(onOperatorsChange);
        sink.set("vpn", StringTrimmer.normalize(String.valueOf(monitor.isVpnActive())));
        m70.b_2 sessionUpdates = registry.appState.sessionUpdates;
        GeocodeCallbacks filter = new GeocodeCallbacks(19);
        h_2 first = q_2.e(new z60.c_2(sessionUpdates, filter, 5)).j();
        ParcelUtils authMapper = new ParcelUtils(session, 0);
        h_2 mapped = q_2.d(new p_2(first, authMapper, 1));
        a0_2 onAuthChange = new a0_2(this, sink);
        p60.f_2 onError = r60.f_2.f;
        n60.c_2 authSubscription = mapped.o(onAuthChange, onError, r60.f_2.c);
        m vpnUpdates = monitor.vpnUpdates.h();
        MultiArgConsumer onVpnChange = new MultiArgConsumer(this, sink, monitor, 28);
        i_2 vpnObserver = new i_2(onVpnChange, onError);
        vpnUpdates.d(vpnObserver);
        // Only these two subscriptions are kept; the operator listener is registered directly on
        // the monitor instead.
        n60.c_2[] subscriptions = {authSubscription, vpnObserver};
        this.disposables.d(subscriptions);
    }
}
