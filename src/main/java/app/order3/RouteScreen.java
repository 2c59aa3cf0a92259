/*
 * Map screen for a route. resolveDependencies pulls the trip, route, location, map-style,
 * scheduler and repository objects from the screen component and wraps the driver feed in
 * routeModel. Each onShow registers with the screen registry, adds every primary layer and then
 * every secondary layer held by the feed store, and subscribes a screen consumer to the merged
 * change streams. onHide unregisters again. resolveDependencies must run before onShow, since
 * routeModel and mapController are set only there.
 */
package app.order3;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import java.util.List;

public final class RouteScreen extends mapscreens.MapScreen {
    public app.misc.MultiHandler routeModel;
    public app.lifecycle.ScreenRegistry mapController;

    public RouteScreen(final app.di.AppComponent appComponent, final List list) {
        super(appComponent, list);
    }

    @Override
    public final void onHide() {
        super.onHide();
        this.mapController.unregister();
    }

    @Override
    public final void onShow() {
        super.onShow();
        this.mapController.register(this);
        // Both collections are taken from the same store before any layer is added.
        final Iterable primaryLayers = ((app.inject.DriverFeed) this.routeModel.target).store.primaryLayers.values();
        final Iterable secondaryLayers = ((app.inject.DriverFeed) this.routeModel.target).store.secondaryLayers.values();
        for (final layers.MapLayer layer : (Iterable<layers.MapLayer>) primaryLayers) {
            this.addLayer(layer);
        }
        for (final layers.MapLayer layer : (Iterable<layers.MapLayer>) secondaryLayers) {
            this.addLayer(layer);
        }
        final feedstore.FeedStore feedStore = ((app.inject.DriverFeed) this.routeModel.target).store;
        // One subscription listens to both change streams, so an update from either side reaches
        // the same consumer.
        final streams.Stream changes = streams.Stream.merge(feedStore.primaryChanges, feedStore.secondaryChanges);
        final handlers.ScreenConsumer handler = new handlers.ScreenConsumer(this, 1);
        final observers.CallbackObserver observer =
                new observers.CallbackObserver(handler, callbacks.Callbacks.ERROR_HANDLER);
        changes.subscribe(observer);
        // A new observer is made on each show and kept in subscriptions.
        subscriptions.addAll(new disposables.Subscription[]{observer});
    }

    @Override
    public final void resolveDependencies() {
        final di.ScreenComponent component = owner.graph.component;
        final modules.OrderModule orderModule = component.orderModule;
        this.tripController = orderModule.tripController();
        this.routeController = orderModule.routeController();
        final core.CoreModule coreModule = component.coreModule;
        final yj.LocationProvider locationProvider = coreModule.locationProvider();
        ld_2.a(locationProvider);
        this.locationProvider = locationProvider;
        final maps.MapSettings mapSettings =
                (maps.MapSettings) ((inject.SingletonProvider) component.mapModule.mapSettingsProvider).get();
        ld_2.a(mapSettings);
        this.mapAdapter = new mapping.MapStyleAdapter(mapSettings, 8);
        final streams.ExecutionContext scheduler = coreModule.mainScheduler();
        ld_2.a(scheduler);
        this.scheduler = scheduler;
        this.repositoryHub = component.repositories();
        // The feed stays reachable through routeModel.target, which onShow casts back to
        // DriverFeed.
        this.routeModel = new app.misc.MultiHandler((app.inject.DriverFeed) orderModule.feedProvider.get(), 6);
        this.mapController = component.registry();
    }
}
