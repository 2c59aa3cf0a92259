/*
 * A presenter screen with three modes, fixed by the constructor that is called: mode 0 shows one
 * notification's details, mode 1 lists notifications, and mode 2 lists cards. initialize puts the
 * mode's collaborators into the shared untyped fields navigator, presenterModel and
 * cardsRepository. createView, onStart and onEvent then cast those fields back to the types that
 * initialize stored, so those fields are null until initialize has run. onStart subscribes to the
 * mode's data streams and emits view actions. onEvent routes user events by enum ordinal to
 * closing, navigation, server and local status updates, a preference write, or card deletion and
 * selection. Each subscription made here is added to disposables.
 */
package app.chat;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.analytics.Analytics;
import app.api.NotificationStatus;
import app.api.NotificationStatusRequest;
import app.api.ResultStatus;
import app.screen.PresenterScreen;
import app.binding.NotificationListBinding;
import app.cardlist.CardsAction;
import app.cardlist.CardsConsumer;
import app.cards.CardFilter;
import app.cards.CardMapper;
import app.cards.CardsInteractor;
import app.cards.CardsViewHandler;
import app.clicks.NotificationsViewHandler;
import app.di.AppComponent;
import injection.AppGraph;
import app.component.RepositoryMapper;
import app.connection.MappingFunction;
import app.core.ApiCall;
import app.core.CoreModule;
import app.event.CardListEvent;
import app.event.ActionEvent;
import app.event.NotificationListEvent;
import app.event.MessageWrapperEvent;
import app.event.PersonalDataWrapperEvent;
import app.event.ThreeDsWrapperEvent;
import app.factory.ListViewSupplier;
import app.factory.ScreenAction;
import app.factory.ScreenContext;
import app.format.CardFormatter;
import app.binding.CardsListBinding;
import app.dispatch9.MultiTypeHandler;
import app.header.HeaderView;
import app.inject.CleanupTask;
import app.inject.DriverFeed;
import app.inject.FetchTask;
import app.inject.NotificationMapper;
import app.inject.PageService;
import app.order3.DispatchingListener;
import stores.OfferCache;
import app.local.LocalUpdateAction;
import app.model.Destination;
import app.money.StringTrimmer;
import app.mvp.Dispatcher;
import app.bus.Event;
import app.bus.TypedEvent;
import app.navigation.BaseScreenContext;
import app.notification.Notification;
import app.order3.DeepLinkDependencies;
import app.pipeline2.DeferredAction;
import app.core.AppConfig;
import app.prefs.Preferences;
import app.tutorial.TutorialStates;
import app.remote.StatusApi;
import request.RequestTask;
import app.resources.ResourceLookup;
import app.launcher.ScreenLauncher;
import app.session.ScreenPresenter;
import screens.ChooserFactory;
import app.factory.ScreenListener;
import app.sdk.core.LinkResolver;
import app.settings.PreferenceReader;
import app.session2.RideStateHolder;
import app.storage.PreferenceStore;
import app.store.NotificationStore;
import app.tutorial.TutorialScreen;
import app.tutorial.TutorialState;
import app.driver.flow.ErrorLogHandler;
import ui.ScreenView;
import app.viewstate.CardsListAction;
import app.viewstate.NotificationDetailsAction;
import app.viewstate.NotificationListAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

public class CardsPresenter extends PresenterScreen {
    /**
     * Set to 0, 1 or 2 by the constructor and never changed. It picks the branch in every switch
     * of this class. Mode 2 is handled by the default branches of onEvent and createView.
     */
    public final int mode;
    /**
     * Holds a DeepLinkDependencies in mode 0 and a ScreenContext in modes 1 and 2, all set in
     * initialize.
     */
    public Object navigator;
    /**
     * Holds the shown Notification in mode 0 and the constructor's List in mode 2. In mode 1 it is
     * a Notification to open on start; the mode 1 constructor leaves it null.
     */
    public Object payload;
    /**
     * Holds a LinkResolver over the PageService in modes 0 and 1, and a TutorialStates in mode 2.
     */
    public Object presenterModel;
    /**
     * Holds the ScreenPresenter view in modes 0 and 1, which createView returns, and a
     * CardsInteractor in mode 2.
     */
    public Object cardsRepository;

    /**
     * Mode 1, the notification list, with no notification waiting to be opened.
     */
    public CardsPresenter(AppComponent streetsFactory) {
        super(streetsFactory);
        mode = 1;
    }

    /**
     * Mode 0 for a single notification. The back-as-cross flag is emitted here at construction,
     * not in onStart.
     */
    public CardsPresenter(AppComponent streetsFactory, Notification notification, boolean hasBackAsCross) {
        super(streetsFactory);
        mode = 0;
        this.screenConfig = new ScreenConfig(6);
        payload = notification;

        emit(NotificationDetailsAction.SHOW_BACK_AS_CROSS, hasBackAsCross);
    }

    /**
     * Mode 2 for cards. The list decides in onStart whether adding a card is allowed, and in
     * onEvent it drives the card filter used on delete.
     */
    public CardsPresenter(AppComponent streetsFactory, List cards) {
        super(streetsFactory);
        mode = 2;
        payload = cards;

        this.screenConfig = new ScreenConfig(23);
    }

    @Override
    public void onStart() {
        // Each mode calls super.onStart before subscribing. Mode 0 breaks out of the switch, while
        // modes 1 and 2 return directly.
        switch (mode) {
            case 0: {
                super.onStart();

                final Notification notification = (Notification) payload;
                emit(NotificationDetailsAction.SHOW_NOTIFICATION, notification);

                if (!notification.isRead) {
                    // mark as read on the server, then in the local store
                    Destination destination = notification.destination;
                    // The cast to LinkResolver depends on mode 0's initialize having stored one in
                    // presenterModel.
                    PageService service = (PageService) ((LinkResolver) presenterModel).service;
                    StatusApi api = service.notifications.api;
                    NotificationStatusRequest request = new NotificationStatusRequest(destination, NotificationStatus.READ);
                    ApiCall markRead = new ApiCall(0, api, request);
                    m60.a_2 remoteUpdate = app.payment3.q_2.b(new v60.f_2(markRead, 2));
                    LocalUpdateAction localUpdate = new LocalUpdateAction(service.localStore, destination, 1);
                    // The chained completion is subscribed with j, and its handle goes into
                    // disposables together with the other subscriptions.
                    disposables.d(remoteUpdate.c(app.payment3.q_2.b(new v60.f_2(localUpdate, 2))).j());
                }

                // The filter and the consumer each get their own ValidationPredicate
                // instance.
                m70.h_2 changes = ((PageService) ((LinkResolver) presenterModel).service).notifications.changes;
                // The change stream is filtered with z60.c_2 and then observed. Both steps are
                // bound to this presenter through their ValidationPredicate instances.
                m60.m filtered = app.payment3.q_2.e(new z60.c_2(changes, new ValidationPredicate(this), 5));
                u60.i_2 observer = new u60.i_2(new ValidationPredicate(this), r60.f_2.f);
                filtered.d(observer);
                // The observer is subscribed first and then registered, so this stream's
                // subscription is tracked in disposables.
                disposables.d(observer);
            } break;

            case 1: {
                super.onStart();
                Notification notification = (Notification) payload;
                // A waiting notification is opened only once. payload is cleared after navigating,
                // so a later onStart does not open it again.
                if (notification != null) {
                    BaseScreenContext screenContext = (ScreenContext) navigator;
                    disposables.d(screenContext.navigate(this, new ChooserFactory(screenContext, notification, 2),
                            new ScreenListener((ScreenContext) screenContext, 22)).j());

                    payload = null;
                }
                PageService db = (PageService) ((LinkResolver) presenterModel).service;
                NotificationStore notifications = db.notifications;
                m70.h_2 allPaymentMethods = notifications.incoming;
                m70.h_2 driverPaymentMethods = notifications.refreshed;
                // Fails fast with the message "other is null" if the store has no refreshed
                // stream. It runs before the two streams are combined by m60.m.s and mapped by
                // NotificationMapper over the same PageService.
                Objects.requireNonNull(driverPaymentMethods, "other is null");
                m60.m paymentMethodsObs = m60.m.s(
                        allPaymentMethods, driverPaymentMethods).y(new NotificationMapper(db, 1));

                // CleanupTask on the same PageService is applied with z60.c_2 before
                // MultiTypeHandler(this, 16) receives the items.
                m60.m paymentMethods = app.payment3.q_2.e(new z60.c_2(paymentMethodsObs, new CleanupTask(db, 2), 3));

                u60.i_2 observer = new u60.i_2(new MultiTypeHandler(this, 16), r60.f_2.f);
                paymentMethods.d(observer);
                disposables.d(observer);

                // showProgress shows the progress indicator and starts the first fetch, so loading
                // begins right after the subscription is set up.
                showProgress();
                return;
            }

            case 2: {
                super.onStart();

                OfferCache cache = ((DriverFeed) ((CardsInteractor) cardsRepository).feed).store;
                m70.h_2 someCardsUpdates = cache.updates;
                // The cache's current cards are wrapped in a one-element array, so m60.m.n starts
                // from that snapshot.
                Collection[] fromRepository = {cache.cards.values()};

                m60.m allPaymentMethods = m60.m.n(fromRepository);

                // The comparison is by reference. If the snapshot observable is the same instance
                // as the wrapped z60.y_2.a, only the update stream is used; otherwise the snapshot
                // and updates are joined by m60.m.f.
                m60.m observable = allPaymentMethods == app.payment3.q_2.e(z60.y_2.a) ? app.payment3.q_2.e(someCardsUpdates)
                        : m60.m.f(allPaymentMethods, someCardsUpdates);

                u60.i_2 obs = new u60.i_2(new CardsConsumer(this, 1), r60.f_2.f);
                observable.d(obs);
                disposables.d(obs);

                // ALLOW_ADD_CARD is true only when the constructor's list has at least one
                // element; here the list must not be null.
                Boolean allowed = !((List) payload).isEmpty();
                emit(CardsListAction.ALLOW_ADD_CARD, allowed);
                // The current snapshot is also rendered directly, alongside what the subscription
                // delivers.
                showCards(((DriverFeed) ((CardsInteractor) cardsRepository).feed).store.cards.values());
                return;
            }
        }
    }

    /**
     * Emits SHOW_PROGRESS, then runs FetchTask on the notification store with the number of ids
     * cached in the local store. For example, 12 cached ids give m60.t_2.f(12).
     * DeferredAction(this, 22) is chained on with a70.o_2, and the result is subscribed and kept.
     * The ids collection must be a TreeSet for the cast to hold.
     */
    public void showProgress() {
        emit(NotificationListAction.SHOW_PROGRESS, true);
        PageService db = (PageService) ((LinkResolver) presenterModel).service;
        m60.t_2 paymentMethods = m60.t_2.f(((TreeSet) (db.localStore.cache.ids)).size());
        NotificationStore notifications = db.notifications;
        m60.a_2 obs = app.payment3.q_2.b(new a70.o_2(0, paymentMethods, new FetchTask(notifications, 0)));
        DeferredAction action = new DeferredAction(this, 22);
        n60.c_2[] subscriptions = {app.payment3.q_2.b(new a70.o_2(3, obs, action)).j()};
        disposables.d(subscriptions);
    }

    public void showCards(Collection entriesCollection) {
        // Each entry is converted by MappingFunction(this, 19). The size of the converted list,
        // not of the input, decides whether the hint runs.
        ArrayList cardsList = StringTrimmer.mapToList(entriesCollection, new MappingFunction(this, 19));
        emit(CardsListAction.SHOW_CARDS, cardsList);
        TutorialStates numberOfAppSessions = (TutorialStates) presenterModel;
        m60.a_2 hintTimer = null;
        HashMap map = (HashMap) numberOfAppSessions.tutorialStates;
        int valLength = cardsList.size();
        // stage 3 means the swipe hint is finished and is not shown again
        swipeHint: {
            // The hint path needs at least one card and DEMO_SWIPE_FOR_CARDS_LIST still false.
            // onEvent's mode 2 case 1 sets that preference to true, which stops later hints.
            if ((valLength > 0) && (!((Preferences) numberOfAppSessions.preferences).getBoolean("DEMO_SWIPE_FOR_CARDS_LIST"))) {
                TutorialState entry = (TutorialState) map.get(TutorialScreen.CARDS);
                if (entry != null) {
                    if (entry.stage == 3) {
                        break swipeHint;
                    } else {
                        entry.stage = 2;
                    }
                }
                // Reached when there is no entry or the entry's stage is not 3. A new entry at
                // stage 1 replaces whatever the map held for CARDS.
                entry = new TutorialState();
                entry.stage = 1;
                map.put(TutorialScreen.CARDS, entry);
                // The hint step runs 750 ms later, on the scheduler held by the mode 2
                // TutorialStates.
                hintTimer = m60.a_2.m(750L, TimeUnit.MILLISECONDS,
                        (m60.s_2) numberOfAppSessions.scheduler).c(
                                app.payment3.q_2.b(new v60.f_2(entry, 2)));
            } else {
                // With no cards, or once the demo preference is set, an existing entry that is not
                // at stage 3 moves to stage 2 and no hint is scheduled.
                if (map.get(TutorialScreen.CARDS) != null) {
                    TutorialState entry = (TutorialState) (map.get(TutorialScreen.CARDS));
                    if (!(entry.stage == 3)) {
                        entry.stage = 2;
                    }
                }
            }
        }
        // Subscribed only when a hint was scheduled. ErrorLogHandler and CardsAction(this, 2) are
        // the two handlers passed to the observer.
        if (hintTimer != null) {
            u60.f_2 observer = new u60.f_2(0, new ErrorLogHandler(errorLogger, 24), new CardsAction(this, 2));
            hintTimer.k(observer);
            n60.c_2[] subscriptions = {observer};
            disposables.d(subscriptions);
        }
    }

    @Override
    public final void onEvent(Event event) {
        // In every mode the event is cast to that mode's wrapper type and switched on its enum
        // ordinal. Ordinal 0 always closes the screen, and an ordinal with no case returns without
        // doing anything.
        switch (mode) {
            case 0: {
                ActionEvent type = (ActionEvent) ((ThreeDsWrapperEvent) event).type;
                switch (type.ordinal()) {
                    case 0: {
                        close();
                    } return;

                    case 1: {
                        Analytics.logEvent("Notification_LinkClick");
                        // The shown notification's link goes through DeepLinkDependencies via
                        // RequestTask(2, ...). The result reaches DispatchingListener(4) together
                        // with the same link.
                        final String element = ((Notification) payload).link;

                        DeepLinkDependencies allPaymentMethods = (DeepLinkDependencies) navigator;
                        RequestTask after = new RequestTask(2, allPaymentMethods, element);
                        disposables.d(app.payment3.q_2.f(new a70.e_2(after, 0)).k(new DispatchingListener(4, this, element),
                                        r60.f_2.f));
                    } return;
                }
            } return;

            case 1: {
                TypedEvent casted = (MessageWrapperEvent) event;
                final NotificationListEvent type = (NotificationListEvent) casted.type;
                final Object action = casted.payload;

                switch (type.ordinal()) {
                    case 0: {
                        close();
                    } return;

                    // Opens the chosen notification with the same ChooserFactory and
                    // ScreenListener arguments that onStart uses for a pending notification.
                    case 1: {
                        Analytics.logEvent("Notification_OpenFromCenter");
                        BaseScreenContext allPaymentMethods = (ScreenContext) navigator;
                        final Notification swipeToDismissAnimator = (Notification) action;
                        disposables.d(allPaymentMethods.navigate(this, new ChooserFactory(allPaymentMethods, swipeToDismissAnimator, 2),
                                        new ScreenListener((ScreenContext) allPaymentMethods, 22)).j());
                    } return;

                    case 2: {
                        // archive on the server, then in the local store
                        Destination final_destination = (Destination) action;
                        PageService service = (PageService) ((LinkResolver) presenterModel).service;
                        StatusApi api = service.notifications.api;
                        NotificationStatusRequest request = new NotificationStatusRequest(final_destination, NotificationStatus.ARCHIVE);
                        ApiCall archive = new ApiCall(0, api, request);
                        m60.a_2 remoteUpdate = app.payment3.q_2.b(new v60.f_2(archive, 2));
                        // The local update gets 0 here for ARCHIVE, while the read path in onStart
                        // passes 1 for READ.
                        LocalUpdateAction localUpdate = new LocalUpdateAction(service.localStore, final_destination, 0);
                        disposables.d(remoteUpdate.c(app.payment3.q_2.b(new v60.f_2(localUpdate, 2))).j());
                    } return;

                    case 3: {
                        // A retry from the view shows the progress indicator again and fetches
                        // again.
                        showProgress();
                    } return;
                }

            } return;

            default: {
                // These handlers are shared by the card cases below: errHandler is r60.f_2.c and
                // doFinally is r60.f_2.f.
                r60.c_2 errHandler = r60.f_2.c;
                List payload_casted = (List) payload;
                p60.f_2 doFinally = r60.f_2.f;
                TypedEvent event_casted = (PersonalDataWrapperEvent) event;
                final CardListEvent action_type = (CardListEvent) event_casted.type;
                final Object action_details = event_casted.payload;

                switch (action_type.ordinal()) {
                    case 0: {
                        close();
                    } return;

                    case 1: {
                        // Records that the swipe demo was seen by storing the string "true" in the
                        // preference editor. Only when a subject is registered for that key does
                        // it also receive the new value, so its observers update; otherwise only
                        // the editor changes.
                        Preferences not_important = (Preferences) ((TutorialStates) presenterModel).preferences;
                        String value = String.valueOf(true);
                        PreferenceStore store = not_important.store;
                        store.editor.putString("DEMO_SWIPE_FOR_CARDS_LIST", value);
                        m60.o_2 subject = (m70.o_2) store.subjects.get("DEMO_SWIPE_FOR_CARDS_LIST");
                        if (subject != null) {
                            subject.onNext(Optional.ofNullable(value));
                        }
                    } return;

                    case 2: {
                        final ScreenContext allPaymentMethods = (ScreenContext) navigator;
                        // ListViewSupplier is given the constructor's list. The opened screen's
                        // result is handled by CardsConsumer(this, 0), with errHandler passed for
                        // failures.
                        final ListViewSupplier lvs = new ListViewSupplier(allPaymentMethods, payload_casted, 0);
                        ScreenAction whenComplete = new ScreenAction(allPaymentMethods, 17);
                        ScreenLauncher retrieved = (ScreenLauncher) allPaymentMethods.router;
                        disposables.d(retrieved.open(this, lvs, whenComplete)
                                        .o(new CardsConsumer(this, 0), doFinally, errHandler));

                    } return;

                    case 3: {
                        // The card id is looked up in the feed. With a non-empty list, the matches
                        // pass CardFilter over that list and CardMapper steps 8, 9 and 10. They
                        // are then collected by B, mapped by CardMapper(11), and handed to the
                        // repository through a0_2(fetchedCardsRepo, 23).
                        String cardID = (String) action_details;
                        CardsInteractor fetchedCardsRepo = (CardsInteractor) cardsRepository;
                        Collection retrieved = ((DriverFeed) fetchedCardsRepo.feed).find(cardID);
                        m60.a_2 deletePaymentMethod;

                        // A null or empty list skips the filter chain and uses app.payment3.q_2.b(v60.h_2.a)
                        // instead. Unlike onStart, null is handled here.
                        if (payload_casted != null && !payload_casted.isEmpty()) {
                            m60.m allPaymentMethods = m60.m.o(retrieved);
                            m60.m exec = app.payment3.q_2.e(new z60.c_2(allPaymentMethods, new CardFilter(payload_casted), 5));

                            m60.m paymentMethods = app.payment3.q_2.e(new z60.c_2(exec, new CardMapper(8), 5));
                            m60.m cardsAfterDelete =
                                    app.payment3.q_2.e(new z60.c_2(paymentMethods, new CardMapper(9), 5));
                            m60.t_2 obs =
                                    app.payment3.q_2.e(new z60.d0_2(cardsAfterDelete, new CardMapper(10), 3))
                                            .B();

                            m60.t_2 obs2 =
                                    app.payment3.q_2.f(new a70.m(obs, new CardMapper(11), 1));
                            com.google.firebase.messaging.a0_2 sentinelExpr =
                                    new com.google.firebase.messaging.a0_2(fetchedCardsRepo, 23);

                            m60.a_2 exec2 = app.payment3.q_2.b(new a70.o_2(0, obs2, sentinelExpr));
                            // Errors from the chain go to ErrorLogHandler with the repository's
                            // formatter.
                            exec2 = exec2.i(new ErrorLogHandler((CardFormatter) fetchedCardsRepo.formatter, 9));
                            deletePaymentMethod =
                                    app.payment3.q_2.b(new a70.o_2(6, exec2, r60.f_2.g));
                        } else {
                            deletePaymentMethod = app.payment3.q_2.b(v60.h_2.a);
                        }
                        p60.f_2 noOp = r60.f_2.d;
                        // The completable is wrapped twice by v60.m: first with
                        // CardsConsumer(this, 2) in the second slot, then with CardsAction(this,
                        // 0) in the fifth slot. Only the outer wrapper is subscribed and kept in
                        // disposables.
                        deletePaymentMethod =
                                app.payment3.q_2.b(new v60.m(deletePaymentMethod,
                                new CardsConsumer(this, 2), noOp, errHandler, errHandler, errHandler));
                        disposables.d(app.payment3.q_2.b(new v60.m(
                                deletePaymentMethod,
                                noOp, noOp, errHandler, new CardsAction(this, 0), errHandler)).j());

                    } return;

                    case 4: {
                        // Case 4 looks up a card by id, maps the results with RepositoryMapper and
                        // CardMapper(12), and formats them through ErrorLogHandler with the
                        // repository's formatter. j is given ResultStatus.ERROR.
                        // DispatchingListener(11) is given the same id, CardsAction(this, 1) is
                        // attached with a70.j_2, and CardsConsumer(this, 3) receives the final
                        // value.
                        String payment_method_id = (String) action_details;
                        CardsInteractor pm_repo = (CardsInteractor) cardsRepository;
                        DriverFeed activePaymentMethodsStream = (DriverFeed) pm_repo.feed;
                        m60.m allPaymentMethods = m60.m.o(
                                activePaymentMethodsStream.find(payment_method_id)
                        );
                        m60.t_2 all_cards =
                                app.payment3.q_2.e(new z60.d0_2(allPaymentMethods,
                                        new RepositoryMapper(activePaymentMethodsStream, 10), 2)).B();

                        m60.t_2 selected_card =
                                app.payment3.q_2.f(new a70.m(all_cards, new CardMapper(12), 1));

                        CardFormatter card_formatter =
                                (CardFormatter) (pm_repo.formatter);

                        m60.t_2 formatted_card =
                                app.payment3.q_2.f(new a70.k_2(selected_card, new ErrorLogHandler(card_formatter, 10), 0))
                                        .j(ResultStatus.ERROR);

                        m60.t_2 exec =
                                app.payment3.q_2.f(new a70.k_2(formatted_card, new DispatchingListener(11, this, payment_method_id), 1));

                        exec =
                                app.payment3.q_2.f(new a70.j_2(exec, new CardsAction(this, 1), 1));

                        disposables.d(exec.k(new CardsConsumer(this, 3), doFinally));

                    } return;
                }

            } return;
        }

    }


    @Override
    public void initialize() {
        // ld_2.a is called on each dependency taken from the core module before it is used. Every
        // mode sets all three shared fields, though with different types.
        switch (mode) {
            case 0: {
                AppGraph pcBuilder = component.graph;
                Dispatcher dispatcher = pcBuilder.core.dispatcher();
                ld_2.a(dispatcher);

                // In mode 0 this field holds the view presenter with code 20, which createView
                // returns.
                cardsRepository = new ScreenPresenter(dispatcher, 20);
                this.presenterModel = new LinkResolver((PageService) pcBuilder.pageServiceProvider.get());
                // The deep-link helper gets its own LinkResolver and PreferenceReader. Its
                // resolver comes from a separate pageServiceProvider.get() call than the one in
                // presenterModel.
                DeepLinkDependencies graph = new DeepLinkDependencies((AppConfig) pcBuilder.configProvider.get(),
                                (String) pcBuilder.baseUrlProvider.get());
                Preferences preferences = pcBuilder.core.preferences();
                ld_2.a(preferences);
                graph.preferenceReader = new PreferenceReader(preferences);
                graph.linkResolver = new LinkResolver((PageService) pcBuilder.pageServiceProvider.get());
                navigator = graph;
            } return;

            case 1: {
                AppGraph factory = component.graph;
                Dispatcher dispatcher = factory.core.dispatcher();
                ld_2.a(dispatcher);

                // The notification list view is built here rather than in createView. Its toolbar,
                // texts and action button are bound before it is stored in cardsRepository.
                ScreenPresenter screen = new ScreenPresenter(dispatcher, 21);
                NotificationListBinding binding = (NotificationListBinding) screen.binding;
                HeaderView toolbar = binding.toolbar;
                ResourceLookup resources = screen.resources;
                toolbar.setValue(resources.get("ARROW_LEFT"));
                binding.toolbar.setContentDescription(screen.stateHolder.strings().backButtonDescription());
                binding.subtitle.setValue(screen.stateHolder.strings().notificationsSubtitle());
                binding.actionButton.setOnClick(new NotificationsViewHandler(screen, 15));
                binding.title.setValue(resources.get("NOTIFICATIONS"));
                binding.emptyText.setValue(screen.stateHolder.strings().noNotificationsText());
                cardsRepository = screen;
                presenterModel = new LinkResolver((PageService) factory.pageServiceProvider.get());
                navigator = factory.screens.screenContext();
            } return;

            case 2: {
                AppGraph pcBuilder = component.graph;

                cardsRepository = new CardsInteractor((DriverFeed) pcBuilder.driverFeedProvider.get());
                CoreModule core = pcBuilder.core;
                Preferences preferences = core.preferences();
                ld_2.a(preferences);
                m60.s_2 scheduler = core.scheduler();
                ld_2.a(scheduler);
                // TutorialStates receives the preferences read by showCards and the scheduler that
                // delays the swipe hint by 750 ms.
                TutorialStates baseColor = new TutorialStates(preferences, scheduler);
                presenterModel = baseColor;
                navigator = pcBuilder.screens.screenContext();
            } return;
        }

    }

    @Override
    public final ScreenView createView() {
        // Modes 0 and 1 return the view built in initialize. Mode 2 builds a new cards view with
        // code 3 on every call.
        switch (mode) {
            case 0: {
                return (ScreenPresenter) cardsRepository;
            }
            case 1: {
                return (ScreenPresenter) cardsRepository;
            }
            default: {
                ScreenPresenter screen = new ScreenPresenter(dispatcher(), 3);

                CardsListBinding pfModel = (CardsListBinding) screen.binding;
                pfModel.toolbar.setValue(screen.resources.get("ARROW_LEFT"));
                HeaderView pfModel_w = pfModel.toolbar;
                RideStateHolder stateHolder = screen.stateHolder;
                pfModel_w.setContentDescription(stateHolder.strings().backButtonDescription());
                pfModel.title.setValue(stateHolder.strings().cardsTitle());
                pfModel.subtitle.setValue(stateHolder.strings().cardsSubtitle());
                pfModel.addButton.setOnClick(new CardsViewHandler(screen, 11));
                // The hint joins the two strings with a newline before StringTrimmer.format is
                // applied.
                pfModel.hint.setValue(StringTrimmer.format(stateHolder.strings().cardsHint() + '\n' + stateHolder.strings().cardsHintDetails()));
                return screen;
            }
        }
    }

}
