/*
 * Runs the side menu screen. inject fills the repositories, sources and router from the side menu
 * component. onStart combines seven sources into one state stream and also subscribes to host
 * state, menu item updates, settings, menu events and the view's row groups, keeping every
 * subscription in disposables. handleAction then turns taps on menu items into router navigations,
 * and turns a shown ladder hint into a stored counter that stops at 10. Every field that inject
 * sets stays null until inject has run, so onStart, handleAction and getRouter depend on it.
 */
package app.order3;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import java.util.Objects;
import java.util.Optional;

public final class SideMenuViewModel extends viewmodel.BaseViewModel {
    /**
     * Despite its name, this is the router that handleAction uses to open every destination except
     * UPDATE_AVAILABLE. inject sets it.
     */
    public app.routing.Router profileRepository;
    public hints.HintStorage hintStorage;
    public session.SessionRepository sessionRepository;
    public notifications.NotificationsSource notificationsSource;
    public features.FeatureFlags featureFlags;
    public ladder.LadderRepository ladderRepository;
    public sources.RecentJobsSource recentJobsSource;
    public settings.SettingsSource settingsSource;
    public sources.MenuComponent component;
    public menu.MenuRouter menuRouter;
    /**
     * Passed as the first argument of every open call on the router in handleAction.
     */
    public SideMenuScreen userId;
    /**
     * The seventh source of the combined state stream. onStart pushes one Trigger into it after
     * all subscriptions are in place, so the combiner receives an emission from it.
     */
    public final subjects.EventSubject events = new subjects.EventSubject();

    // Modifiable states
    public final state.StateHolder stateHolder = new state.StateHolder(((storage.MenuStorage) ((holders.Holder) component.store).value).cache.entries.itemsById.values(), new factories.ViewModelCallback(this, 8));

    // Service attributes
    public boolean hintEnabled;
    /**
     * Passed with the RECOMMENDED request when UPDATE_AVAILABLE is tapped. hintEnabled, just
     * above, gates the hint counter in handleAction.
     */
    public String sourceTag;

    /** The menu's items, as the menu storage keeps them by id. */
    public final java.util.Collection<?> menuItems() {
        // Reads the same storage path as the stateHolder initializer, so it sees the same items
        // that the holder was built from.
        return ((storage.MenuStorage) ((holders.Holder) component.store).value).cache.entries.itemsById.values();
    }

    public SideMenuViewModel(deps.Dependencies dependencies) {
        super(dependencies);
        // Kind 9 makes the factory build PickerAction objects from PickerActionType values.
        this.actionFactory = new EnumPairFactory(9);
    }

    // LIFECYCLE

    @Override
    public final void onStart() {
        // The base start runs first, before any subscription is made here.
        super.onStart();
        hosts.ScreenHost host = host();
        // Both calls go to host(); the ladder result stream is taken from this second reference
        // and the state and menu event streams from the first.
        hosts.ScreenHost ladderHost = host();

        subjects.StateSubject isActiveLadderAvailable = ((preferences.NotificationStore) this.notificationsSource.store).cache.subject;
        subjects.StateSubject sessionState = ((repos.SessionStore) this.sessionRepository.store).state;
        predicates.CommonPredicates sessionFilter = new predicates.CommonPredicates(16);
        streams.EventStream filteredSession = hooks.AssemblyHooks.onStreamAssembly(new app.reactive.stream.StreamOperator(sessionState, sessionFilter, 5));
        mappers.CommonMappers sessionMapper = new mappers.CommonMappers(21);
        // The session state is filtered and then mapped to form the second value source, before a
        // start value is put in front of it.
        streams.EventStream activeLadderAvailableFlow = hooks.AssemblyHooks.onStreamAssembly(new app.reactive.stream.StreamTransform(filteredSession, sessionMapper, 3));

        Boolean initial = Boolean.FALSE;
        streams.EventStream initialFlow = streams.EventStream.of(initial);
        Objects.requireNonNull(initialFlow, "other is null");
        // Putting FALSE in front means this source has a value at once. combineLatest waits until
        // every source has emitted, so without it the menu would stay blank until the session
        // filter let something through.
        streams.EventStream ladderEnabledFlow = streams.EventStream.concat(initialFlow, activeLadderAvailableFlow).map(new SideMenuCallback(this, 3));
        subjects.StateSubject sharedRidesFlags = ((preferences.FeatureStore) this.featureFlags.store).flags;
        // The feature flags get the same FALSE start value, so this source cannot hold the
        // combined stream back either.
        streams.EventStream isSharedDoneRidesAvailable = streams.EventStream.concat(streams.EventStream.of(initial), sharedRidesFlags);

        subjects.ResultSubject ladderResult = ladderHost.resultSubject;
        MenuMappers ladderMapper = new MenuMappers(23);
        // Starting with Optional.empty() lets the combined state form before the host delivers any
        // ladder result.
        streams.EventStream availableLadderFlow = hooks.AssemblyHooks.onStreamAssembly(ladderResult.p().map(ladderMapper)).startWith(Optional.empty());
        streams.EventStream ladderRepositoryFlow = ((repos.LadderStore) this.ladderRepository.store).observe();
        MenuMappers ladderInfoMapper = new MenuMappers(24);
        // The ladder repository's values also start from Optional.empty() so the combination does
        // not wait on that repository.
        streams.EventStream ladderInfoFlow = hooks.AssemblyHooks.onStreamAssembly(new app.reactive.stream.StreamTransform(ladderRepositoryFlow, ladderInfoMapper, 3)).startWith(Optional.empty());
        // This source gets no start value, so no combined state is produced until the recent jobs
        // source emits at least once.
        streams.EventStream ratingEvaluatedFlow = this.recentJobsSource.observe();

        // Combine all menu sources into one state stream
        SideMenuCallback combiner = new SideMenuCallback(this, 4);
        // Each source is checked in array order, and the message names its position, so a null
        // source fails here with its index rather than later inside combineLatest.
        Objects.requireNonNull(isActiveLadderAvailable, "source1 is null");
        Objects.requireNonNull(ladderEnabledFlow, "source2 is null");
        Objects.requireNonNull(isSharedDoneRidesAvailable, "source3 is null");
        Objects.requireNonNull(availableLadderFlow, "source4 is null");
        Objects.requireNonNull(ladderInfoFlow, "source5 is null");
        Objects.requireNonNull(ratingEvaluatedFlow, "source6 is null");
        subjects.EventSubject trigger = this.events;
        Objects.requireNonNull(trigger, "source7 is null");
        // The order of this array is the order of the values handed to the combiner through
        // CombinerAdapter. Reordering it changes which argument each source feeds.
        streams.StreamSource[] streamSources = {isActiveLadderAvailable, ladderEnabledFlow, isSharedDoneRidesAvailable, availableLadderFlow, ladderInfoFlow, ratingEvaluatedFlow, trigger};
        adapters.CombinerAdapter adapter = new adapters.CombinerAdapter(combiner, 6);
        // Emits once all seven sources have emitted, and after that on every emission from any of
        // them, always carrying the latest value of each source.
        streams.EventStream combined = streams.EventStream.combineLatest(streams.BufferedStreams.BUFFER_SIZE, adapter, streamSources);
        // Kind 0 takes each combined value.
        SideMenuCallback stateConsumer = new SideMenuCallback(this, 0);
        // All the subscriptions share this default error handler.
        app.errors.ErrorConsumer onError = app.errors.ErrorHandlers.DEFAULT;
        observers.CallbackObserver stateObserver = new observers.CallbackObserver(stateConsumer, onError);
        combined.subscribe(stateObserver);

        streams.EventStream stateChanges = host.stateChanges;
        state.StateHolder holder = this.stateHolder;
        // Kind 1 applies host state changes to the same stateHolder that the item updates below
        // (kind 2) write into.
        StateUpdateConsumer hostUpdates = new StateUpdateConsumer(holder, 1);
        observers.CallbackObserver hostObserver = new observers.CallbackObserver(hostUpdates, onError);
        stateChanges.subscribe(hostObserver);

        streams.EventStream itemUpdates = ((storage.MenuStorage) ((holders.Holder) this.component.store).value).cache.entries.itemUpdates;
        StateUpdateConsumer itemConsumer = new StateUpdateConsumer(holder, 2);
        observers.CallbackObserver itemObserver = new observers.CallbackObserver(itemConsumer, onError);
        itemUpdates.subscribe(itemObserver);

        streams.EventStream settingsUpdates = this.settingsSource.observeUpdates();
        // Kind 1 handles settings updates, and kind 2 below handles the host's menu events.
        SideMenuCallback settingsConsumer = new SideMenuCallback(this, 1);
        observers.CallbackObserver settingsObserver = new observers.CallbackObserver(settingsConsumer, onError);
        settingsUpdates.subscribe(settingsObserver);

        streams.EventStream menuEvents = host.menuEvents;
        SideMenuCallback eventConsumer = new SideMenuCallback(this, 2);
        observers.CallbackObserver eventObserver = new observers.CallbackObserver(eventConsumer, onError);
        menuEvents.subscribe(eventObserver);

        // The attached view draws each state as its rows; a tapped row comes back as a menu event.
        app.enums.SideMenuView menuView = (app.enums.SideMenuView) this.view;
        observers.CallbackObserver viewObserver = new observers.CallbackObserver(new SideMenuCallback(this, 5), onError);
        // The state stream is observed with kind 5, and both row groups are observed with kind 6,
        // so taps from the top and bottom lists go through the same handling.
        this.state.subscribe(viewObserver);
        observers.CallbackObserver topRowsObserver = new observers.CallbackObserver(new SideMenuCallback(this, 6), onError);
        menuView.getTopItems().selectedGroup.subscribe(topRowsObserver);
        observers.CallbackObserver bottomRowsObserver = new observers.CallbackObserver(new SideMenuCallback(this, 6), onError);
        menuView.getBottomItems().selectedGroup.subscribe(bottomRowsObserver);

        // All eight observers go into disposables together, so disposing it ends every
        // subscription this start made. Calling onStart again adds a fresh set of subscriptions.
        disposables.Subscription[] subscriptions = {stateObserver, hostObserver, itemObserver, settingsObserver, eventObserver, viewObserver, topRowsObserver, bottomRowsObserver};
        this.disposables.add(subscriptions);

        // The trigger is sent last, once the combined stream is already subscribed and its
        // observer is listening.
        trigger.onNext(signals.Trigger.INSTANCE);
    }

    // ACTIONS

    @Override
    public final void handleAction(actions.Action intent) {
        // The cast throws if the action is not a SideMenuAction. Ordinal 0 carries a SideMenuItem
        // payload, and ordinal 1 carries a Boolean payload for the ladder hint. Any other ordinal
        // does nothing.
        actions.TypedAction mviIntent = (menuactions.SideMenuAction) intent;
        Enum type = mviIntent.type;
        Object payload = mviIntent.payload;
        int ordinal = ((menuactions.SideMenuActionType) type).ordinal();
        int n = 0;
        if (ordinal != 0) {
            // Counts only when the payload is true and hintEnabled is set. The payload must be a
            // non-null Boolean here, because it is unboxed.
            if (ordinal == 1 && (Boolean) payload && this.hintEnabled) {
                // Counts how often the ladder hint was shown, up to 10
                prefs.ObservablePreferences hintPreferences = this.hintStorage.store.preferences;
                // The count is stored as a string. A missing entry counts as 0, and a stored value
                // that is not a number makes parseInt throw.
                String s = hintPreferences.backend.getString("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                if (s != null) {
                    n = Integer.parseInt(s);
                }
                // For example, a stored "9" gives n = 9 and writes "10". A stored "10" fails this
                // check, so nothing is written and the count stays at 10.
                if (n < 10) {
                    String h = String.valueOf(n + 1);
                    hintPreferences.backend.putString("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT", h);
                    // Besides the write, the subject registered for this key is notified of the
                    // new value so its observers see it. Without a registered subject, only the
                    // stored value changes.
                    streams.StreamObserver observer = (subjects.ValueSubject) hintPreferences.subjectsByKey.get("ONBOARDING_DRIVER_LADDER_SIDE_MENU_NEW_HINT");
                    if (observer != null) {
                        observer.onNext(Optional.ofNullable(h));
                        return;
                    }
                }
            }
        } else {
            // An enum switch on a null payload throws NullPointerException.
            switch ((SideMenuItem) payload) {
                case PROFILE: {
                    // Each destination is opened through the router with a factory and callback
                    // whose kind numbers select it. The returned task is subscribed, and its
                    // subscription is kept in disposables so it ends with the view model.
                    this.disposables.add(this.profileRepository.open(this.userId, new app.routing.ScreenFactory(this.profileRepository, 9), new app.routing.ScreenCallback(this.profileRepository, 10)).subscribe());
                    return;
                }
                case NOTIFICATIONS: {
                    app.routingbase.BaseRouter baseRepository = this.profileRepository;
                    // NOTIFICATIONS and FEEDBACK go through the router as a BaseRouter and use the
                    // route factories and callbacks from the routes package instead of the routing
                    // screen factories.
                    this.disposables.add(baseRepository.open(this.userId, new routes.RouteFactory(baseRepository, null, 0), new routes.RouteCallback(baseRepository, 14)).subscribe());
                    return;
                }
                case LADDER: {
                    this.disposables.add(this.profileRepository.open(this.userId, new app.routing.ScreenFactory(this.profileRepository, 14), new app.routing.ScreenCallback(this.profileRepository, 16)).subscribe());
                    return;
                }
                case CREDIT: {
                    this.disposables.add(this.profileRepository.open(this.userId, new app.routing.ScreenFactory(this.profileRepository, 11), new app.routing.ScreenCallback(this.profileRepository, 12)).subscribe());
                    return;
                }
                case RECENT_JOBS: {
                    this.disposables.add(this.profileRepository.open(this.userId, new app.routing.ScreenFactory(this.profileRepository, 5), new app.routing.ScreenCallback(this.profileRepository, 5)).subscribe());
                    return;
                }
                case SETTINGS: {
                    this.disposables.add(this.profileRepository.open(this.userId, new app.routing.ScreenFactory(this.profileRepository, 6), new app.routing.ScreenCallback(this.profileRepository, 6)).subscribe());
                    return;
                }
                case FEEDBACK: {
                    app.routingbase.BaseRouter feedbackRepository = this.profileRepository;
                    this.disposables.add(feedbackRepository.open(this.userId, new routes.SimpleRouteFactory(feedbackRepository, 0), new routes.RouteCallback(feedbackRepository, 13)).subscribe());
                    return;
                }
                case UPDATE_AVAILABLE: {
                    // The only item that does not navigate. It requests a RECOMMENDED
                    // recommendation tagged with sourceTag, passes the result to MenuMappers kind
                    // 22 and sends errors to the default handler.
                    this.disposables.add(((recommendations.RecommendationService) this.appComponent.services.recommendationService.get()).request(recommendations.RecommendationType.RECOMMENDED, this.sourceTag).subscribe(new MenuMappers(22), app.errors.ErrorHandlers.DEFAULT));
                    return;
                }
                default: {
                    // Every SideMenuItem constant has its own case above, so this only ends the
                    // switch.
                    break;
                }
            }
        }
    }

    @Override
    public final app.driver.flow.Router getRouter() {
        // Returns the router built in inject, so it is null before inject has run.
        return this.menuRouter;
    }

    /**
     * Pulls every dependency from the side menu component and the app module. The menu router is
     * assembled here from the router config, router state and scheduler rather than being taken
     * ready-made.
     */
    @Override
    public final void inject() {
        injection.SideMenuComponent sideMenu = this.appComponent.screens.sideMenu;
        app.routing.Router repository = sideMenu.navigationModule.profileRepository();
        ld_2.a(repository);
        this.profileRepository = repository;
        this.ladderRepository = sideMenu.ladderRepository();
        this.sessionRepository = sideMenu.sessionRepository();
        modules.AppModule appModule = sideMenu.appModule;
        keyvalue.KeyValueStore keyValueStore = appModule.keyValueStore();
        ld_2.a(keyValueStore);
        // Wraps the app key-value store, and handleAction reads and writes the hint counter
        // through its preferences.
        this.hintStorage = new hints.HintStorage(keyValueStore);
        preferences.FeatureStore featureStore = (preferences.FeatureStore) sideMenu.configModule.featureStore.get();
        this.featureFlags = new features.FeatureFlags(featureStore, 7);
        routerconfig.RouterConfig routerConfig = appModule.routerConfig();
        ld_2.a(routerConfig);
        streams.TaskScheduler scheduler = appModule.scheduler();
        ld_2.a(scheduler);
        routerstate.RouterState routerState = appModule.routerState();
        ld_2.a(routerState);
        this.menuRouter = new menu.MenuRouter(routerConfig, routerState, scheduler);
        this.notificationsSource = sideMenu.notificationsSource();
        this.recentJobsSource = sideMenu.recentJobsSource();
        this.settingsSource = sideMenu.settingsSource();
        // The menu component is assigned last, and both onStart and menuItems read their storage
        // through it.
        this.component = sideMenu.menuComponent();
    }
}
