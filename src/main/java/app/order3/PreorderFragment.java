/*
 * Runs the preorder screen. onStart merges the offer repository's items with the accepted-offer
 * feed's stored entries and live updates into one shared stream, joins it with the selected order
 * kind, and passes each result to a numbered ActionListener. It also subscribes to settings,
 * availability and accepted-offer updates. User actions reach onEvent as SettingsAction-typed
 * events that toggle preorders, switch the shown kind, open an order or offer, accept or decline
 * an offer, or add to the calendar. initState must run before onStart and onEvent, since both read
 * the fields it sets. Subscriptions from onStart go into the inherited disposables; the progress
 * subscription is held on its own.
 */
package app.order3;

import app.analytics.Analytics;
import app.analytics.EventParams;
import app.api.PreorderSettings;
import app.callbacks.StateCallbacks;
import app.calendar.CalendarHelper;
import app.calendar.CalendarService;
import app.di.AppComponent;
import app.driver.flow.BaseController;
import app.driver.online.AcceptedOfferHandler;
import app.driver.online.CollectionMapper;
import app.driver.online.OfferSource;
import app.factory.RouteSupplier;
import app.factory.ScreenAction;
import app.factory.ScreenContext;
import app.factory.ScreenListener;
import app.factory.ScreenSupplier;
import app.factory.ViewSupplier;
import app.feed.OfferFeed;
import app.formatting.LabelFormatter;
import app.geocoding.GeocodeCallbacks;
import app.holders.ValueHolder;
import app.icons.IconProvider;
import app.di.MessageRouter;
import di.ScreenComponent;
import app.ui.recycler.HeaderListView;
import app.routing.Router;
import app.order.SettingsApi;
import app.orderoptions.AbstractOrderOptions;
import app.orders.Entry;
import app.orders.Offer;
import app.orders.Order;
import app.orders.OrderKind;
import app.payment3.Rx;
import app.pipeline2.DeferredAction;
import app.pipeline2.StreamCombiner;
import app.preorder.OrderState;
import app.reporting.ErrorHandler;
import app.rx.SharedInstance;
import app.state2.OfferCallbacks;
import app.streams.StreamSource;
import app.ui.actions.SettingsAction;
import app.ui.actions.WarningEvent;
import app.core.Dependencies;
import app.bus.TypedEvent;
import events.OffersEventType;
import app.units.MeasurementUnit;
import app.widgets.IconButton;
import com.google.android.gms.internal.mlkit_vision_face_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;
import com.google.firebase.messaging.p_2;
import java.util.ArrayList;
import offers.OfferListBinder;
import offers.OffersPresenter;
import offers.OffersState;
import reactive.Completable;
import reactive.Observable;
import reactive.cache.CachedCompletable;
import operators.CompletableOperator;
import disposables.CompositeDisposable;
import reactive.disposables.DisposableResource;
import support.Functions;
import observers.CallbackObserver;
import observers.LambdaObserver;
import reactive.operators.MappedObservable;
import reactive.subjects.BehaviorSubject;
import reactive.subjects.Scheduler;
import reactive.subscriptions.Disposable;
import ui.SectionedListScreen;

public final class PreorderFragment extends AbstractOrderScreen {
   public AcceptedOfferHandler orderRepository;
   public OfferSource interactor;
   public ScreenContext preorderHandler;
   public Router router;
   public CalendarHelper calendarHelper;
   public p_2 messagingHelper;
   /**
    * Starts with SharedInstance.INSTANCE so the selection chain in onStart can emit as soon as a
    * kind is known; each value it emits re-runs that chain.
    */
   public final BehaviorSubject stateSubject;
   /**
    * Subscription that waits on the running preorder toggle; updateProgress replaces it and onStop
    * passes it to i0_2.b.
    */
   public Disposable progressDisposable;
   /**
    * Used as the success consumer of acceptOffer in onEvent.
    */
   public final ActionListener actionListener;
   /**
    * Currently selected OrderKind, ORDER by default; onEvent pushes new kinds. The selection chain
    * reads it deduplicated, the item stream reads every emission.
    */
   public final BehaviorSubject orderSubject;
   /** What the screen follows of the signed-in driver (initState takes it). */
   public DriverAccountTracker analyticsTracker;
   public app.tracking.Tracker eventBus;

   public PreorderFragment(AppComponent component) {
      super(component);
      this.stateSubject = BehaviorSubject.createDefault(SharedInstance.INSTANCE);
      this.actionListener = new ActionListener(this, 0);
      this.orderSubject = BehaviorSubject.createDefault(OrderKind.ORDER);
      this.defaultCallbacks = new ScreenCallbacks(4);
   }

   @Override
   public final void initState(ScreenComponent component) {
      this.analyticsTracker = component.createAnalyticsTracker();
      this.eventBus = component.createEventBus();
      this.orderRepository = (AcceptedOfferHandler)component.acceptedOfferHandlerProvider.get();
      this.interactor = component.offerSource();
      ScreenContext screenContext = component.screens.screenContext();
      ld_2.a(screenContext);
      this.preorderHandler = screenContext;
      this.calendarHelper = new CalendarHelper((CalendarService)component.appGraph.calendarProvider.get(), 15);
      this.router = (Router)component.routerProvider.get();
      this.registry = component.registry();
   }

   @Override
   public final void onStart() {
      super.onStart();
      MeasurementUnit unit = this.analyticsTracker.getSettings().measurementUnit;
      // The driver's measurement unit is posted before any list data, replacing the METRIC default
      // that createView gives the presenter.
      this.postEvent(OffersEventType.SET_MEASUREMENT, unit);
      // A toggle that was already running when the screen starts gets its progress shown again.
      this.updateProgress();
      Observable offers = this.interactor.repository.observe().map(new CollectionMapper(13));
      MultiFunctionAdapter offerMapper = new MultiFunctionAdapter(1);
      Observable mappedOffers = Rx.observable(new MappedObservable(offers, offerMapper, 3));
      // known entries first, then live updates
      OfferFeed feed = this.orderRepository.source.feed;
      Scheduler updates = (Scheduler)feed.updates;
      ArrayList entries = ((StreamCombiner)feed.combiner).collectEntries();
      // concat subscribes to updates only after every stored entry has been emitted, so live
      // updates never arrive ahead of the snapshot.
      Observable feedEntries = Observable.concat(Observable.fromIterable(entries), updates);
      CollectionMapper entryMapper = new CollectionMapper(5);
      Observable mappedEntries = Rx.observable(new MappedObservable(feedEntries, entryMapper, 3));
      MultiFunctionAdapter itemMapper = new MultiFunctionAdapter(2);
      // combineLatest emits only after both mapped streams have emitted at least once; share()
      // lets the take(1) and items-by-kind subscriptions below use one upstream subscription
      // instead of each subscribing separately.
      Observable combined = Observable.combineLatest(mappedOffers, Rx.observable(new MappedObservable(mappedEntries, itemMapper, 3)), new MultiFunctionAdapter(3)).share();
      Observable settings = ((StreamSource)((ValueHolder)this.analyticsTracker.store).value).observe();
      ActionListener settingsListener = new ActionListener(this, 3);
      // Every subscription below sends errors to the same Functions.ON_ERROR handler.
      ErrorHandler onError = Functions.ON_ERROR;
      LambdaObserver settingsObserver = new LambdaObserver(settingsListener, onError);
      settings.subscribe(settingsObserver);
      Observable availability = this.interactor.repository.availability.changes;
      ActionListener availabilityListener = new ActionListener(this, 4);
      LambdaObserver availabilityObserver = new LambdaObserver(availabilityListener, onError);
      availability.subscribe(availabilityObserver);
      Observable offerUpdates = this.orderRepository.observeUpdates();
      ActionListener updateListener = new ActionListener(this, 5);
      LambdaObserver updateObserver = new LambdaObserver(updateListener, onError);
      offerUpdates.subscribe(updateObserver);
      Observable kinds = this.orderSubject;
      // Re-selecting the kind already shown does not restart the selection chain.
      Observable distinctKinds = kinds.distinctUntilChanged();
      MultiFunctionAdapter kindCombiner = new MultiFunctionAdapter(4);
      // switchMap drops the previous inner stream whenever a new kind and state pair arrives, so
      // only the latest selection reaches listener mode 7.
      Observable selection = Observable.combineLatest(distinctKinds, this.stateSubject, kindCombiner).switchMap(new ActionListener(this, 6)).switchMap(new MultiFunctionAdapter(5));
      ActionListener selectionListener = new ActionListener(this, 7);
      LambdaObserver selectionObserver = new LambdaObserver(selectionListener, onError);
      selection.subscribe(selectionObserver);
      // Only the first combined emission goes to listener mode 1; later emissions reach only the
      // items-by-kind subscription.
      Observable firstItems = combined.take(1);
      ActionListener firstListener = new ActionListener(this, 1);
      LambdaObserver firstObserver = new LambdaObserver(firstListener, onError);
      firstItems.subscribe(firstObserver);
      // Uses the raw kind subject, so each kind emission, repeated ones included, pairs again with
      // the latest items.
      Observable itemsByKind = Observable.combineLatest(combined, kinds, new MultiFunctionAdapter(0));
      ActionListener itemsListener = new ActionListener(this, 2);
      LambdaObserver itemsObserver = new LambdaObserver(itemsListener, onError);
      itemsByKind.subscribe(itemsObserver);
      DisposableResource[] observers = {settingsObserver, availabilityObserver, updateObserver, selectionObserver, firstObserver, itemsObserver};
      // Stored in the inherited composite; the progress subscription stays outside it and is
      // handled in onStop.
      this.disposables.addAll(observers);
   }

   @Override
   public final void onStop() {
      super.onStop();
      i0_2.b(this.progressDisposable);
   }

   // shows progress while a preorder toggle request is still running
   public final void updateProgress() {
      OrderState state = this.interactor.repository.orderState;
      Disposable toggle = state.toggleDisposable;
      Completable pending;
      if (toggle != null && !toggle.isDisposed()) {
         pending = state.toggleRequest;
      } else {
         pending = null;
      }

      if (pending != null) {
         this.postEvent(OffersEventType.SHOW_PROGRESS, Boolean.TRUE);
         DeferredAction onDone = new DeferredAction(this, 10);
         // The previous progress subscription is dropped before the new one is stored, so at most
         // one is held.
         i0_2.b(this.progressDisposable);
         // Subscribes to the same Completable that onEvent stored as toggleRequest, with
         // DeferredAction mode 10 attached through CompletableOperator mode 3.
         this.progressDisposable = (Disposable)Rx.completable(new CompletableOperator(3, pending, onDone)).subscribe();
      }
   }

   @Override
   public final void onEvent(app.bus.Event event) {
      ErrorHandler onError = Functions.ON_ERROR;
      TypedEvent typedEvent = (WarningEvent)event;
      Enum type = typedEvent.type;
      Object payload = typedEvent.payload;
      int ordinal = ((SettingsAction)type).ordinal();
      CompositeDisposable disposables = this.disposables;
      switch (ordinal) {
         case 0:
            this.navigateBack();
            return;
         case 1: {
            Boolean enabled = (Boolean)payload;
            // A null payload throws NullPointerException on unboxing.
            boolean enabledValue = enabled;
            boolean optionsEnabled = AbstractOrderOptions.enabled;
            // The requested value is logged even when a running toggle causes the new request to
            // be skipped below.
            Analytics.logEvent("Driver_Preorders_OnOff", new EventParams(3, enabledValue));
            OfferSource source = this.interactor;
            OrderState state = source.repository.orderState;
            MessageRouter messageRouter = state.messageRouter;
            Disposable toggle = state.toggleDisposable;
            // start a new request only when no toggle is running
            if (toggle == null || toggle.isDisposed()) {
               SettingsApi api = messageRouter.api;
               PreorderSettings settings = (PreorderSettings)api.request;
               // Sets enabled on the request object held by the settings API before update sends
               // it.
               settings.enabled = enabled;
               Completable update = api.update(settings);
               GeocodeCallbacks callbacks = new GeocodeCallbacks(16);
               Completable handled = Rx.completable(new CompletableOperator(6, update, callbacks));
               Completable cached = Rx.completable(new CachedCompletable(handled));
               // Stored before the subscription below so updateProgress can hand the same
               // Completable to its progress subscription.
               state.toggleRequest = cached;
               StateCallbacks stateCallbacks = new StateCallbacks(state, 7);
               Completable updated = Rx.completable(new CompletableOperator(3, cached, stateCallbacks));
               GeocodeCallbacks finalCallbacks = new GeocodeCallbacks(16);
               // The handle saved here is the one updateProgress and later toggles check to decide
               // whether a request is still running.
               state.toggleDisposable = (Disposable)Rx.completable(new CompletableOperator(6, updated, finalCallbacks)).subscribe();
            }

            // Runs in both cases: after a new request it picks up that request, and when one was
            // already running it shows progress for that one.
            this.updateProgress();
            return;
         }
         case 2:
            // Maps JobType to OrderKind by constant name; a JobType name with no matching
            // OrderKind makes valueOf throw IllegalArgumentException.
            this.orderSubject.onNext(OrderKind.valueOf(((jobs.JobType)payload).name()));
            return;
         case 3: {
            Entry entry = (Entry)payload;
            // Entries that are neither ORDER nor OFFER fall through to the break and do nothing.
            if (entry.getKind() == OrderKind.ORDER) {
               ScreenContext screenContext = this.preorderHandler;
               Order order = (Order)entry;
               // The order path subscribes with no error handler, while the offer path below
               // routes errors through a CallbackObserver with OfferCallbacks.
               disposables.add(screenContext.execute(this, new ViewSupplier(screenContext, order, 0), new ScreenAction(screenContext, 5)).subscribe());
               return;
            }

            if (entry.getKind() == OrderKind.OFFER) {
               ScreenContext screenContext = this.preorderHandler;
               Offer offer = (Offer)entry;
               Completable opened = screenContext.execute(this, new RouteSupplier(screenContext, offer, 0), new ScreenAction(screenContext, 3));
               OfferCallbacks callbacks = new OfferCallbacks(19, this, entry);
               CallbackObserver observer = new CallbackObserver(0, onError, callbacks);
               opened.subscribeWith(observer);
               disposables.add(observer);
            }
            break;
         }
         case 4: {
            Offer offer = (Offer)payload;
            // An offer with a non-null acceptance is skipped, so no second accept request is sent
            // for it.
            if (offer.acceptance != null) {
               break;
            }

            // A refused accept is the offer handler's (OfferErrorHandler resets the offer): here it is only logged.
            disposables.add(this.orderRepository.acceptOffer(offer).subscribe(this.actionListener,
                  error -> this.orderRepository.logger.warn("A pre-order's accept failed", (Throwable) error)));
            return;
         }
         case 5:
            // Declining goes straight to the handler; nothing is added to disposables.
            this.orderRepository.declineOffer((Offer)payload);
            return;
         case 6: {
            ScreenContext screenContext = this.preorderHandler;
            disposables.add(screenContext.execute(this, new ScreenSupplier(screenContext, 19), new ScreenListener(screenContext, 22)).subscribe());
            return;
         }
         case 7:
            // The action is logged before the calendar entry is added.
            Analytics.logAction("Preorder_AddToCalendar");
            this.calendarHelper.add(this.messagingHelper);
            return;
         default:
            break;
      }

   }

   @Override
   public final BaseController createView() {
      Dependencies activity = this.getScreenContext();
      ScreenComponent component = this.environment.components.screenComponent;
      OffersPresenter presenter = new OffersPresenter(activity);
      presenter.pendingState = MeasurementUnit.METRIC;
      presenter.router = (Router)component.routerProvider.get();
      // guess: a job's waypoint reads as its address.
      presenter.labelFormatter = waypoint -> waypoint == null ? null : () -> waypoint.stop.address;
      OffersState state = (OffersState)presenter.presenter;
      ui.ClickableScreen backButton = state.screenState;
      IconProvider icons = presenter.iconProvider;
      backButton.setIcon(icons.getIcon("ARROW_LEFT"));
      state.headerList.setIcon(presenter.getTheme().headerIcon());
      state.itemList.setIcon(presenter.getTheme().itemIcon());
      state.jobsList.setIcon(icons.getIcon("IC_ORDERS_HISTORY"));
      state.pendingList.setIcon(presenter.getTheme().pendingIcon());
      state.filterPanel.setListener(new LabelFormatter(24));
      SectionedListScreen emptyState = state.emptyState;
      // Each adapter gets its own OfferListBinder over the presenter. A list view that already
      // exists is refreshed so it shows the new adapter; a null one is skipped.
      emptyState.headerAdapter = new OfferListBinder(presenter);
      Object listView = emptyState.listView;
      if (listView != null) {
         ((HeaderListView)listView).refresh();
      }

      SectionedListScreen itemState = state.emptyState;
      itemState.itemAdapter = new OfferListBinder(presenter);
      Object itemView = itemState.listView;
      if (itemView != null) {
         ((HeaderListView)itemView).refresh();
      }

      return presenter;
   }
}
