/*
 * Runs one reset or teardown action, chosen by kind, on the target given at construction. Each
 * case casts the target, so a target of another type fails with ClassCastException when run() is
 * called. Most cases clear caches and then emit the now-empty contents so subscribers see the
 * reset. Other cases close streams or sessions, release handles, complete pending items or drain
 * queued order events. The mappers in this package build kinds 22, 24 and 27 and wrap them in
 * completables.
 */
package app.inject;

import animation.DecayAnimationSpec;

import app.api.Company;
import api.Driver;
import api.OrderEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import callbacks.Task;
import payment.model.ChargeSource;
import app.remoteconfig.RemoteConfigLoader;
import deeplink.DeepLinkDependencies;
import dispatch.DispatchScreen;
import disposables.Handle;
import app.location.LocationUpdater;
import app.logging.LogManager;
import app.format.CardFormatter;
import animation.EnterAnimation;
import presenters.ScreenPresenter;
import resources.ClosableResource;
import screens.ScreenController;
import screens.ScreenHost;
import app.rx.TimeoutCoordinator;
import app.connection.ConnectionLoop;
import socket.SocketManager;
import app.adapter.TypeSystemAdapter;
import state.StateMachine;
import app.state2.ChatState;
import stores.OfferCache;
import stores.ResponseCache;
import app.state2.SortedStore;
import app.state2.TripCache;
import app.pipeline2.StreamCombiner;
import app.text.StringBuilderUtils;
import m70.d_2;
import subjects.EventStream;
import net.valsarex.Session;
import app.camera3.StringFormatter;
import app.order.OrderInfo;
import tracking.RequestTracker;
import tracking.TrackerContext;
import app.booking.Validator;

public final class CleanupTask implements Task {

    // Selects which of the merged actions runs.
    public final int kind;
    public final Object target;

    public CleanupTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Clears busy before draining, so events that ChangeListener receives during or
                // after the drain go straight to the chat state instead of the queue.
                OrderSubscriber subscriber = (OrderSubscriber) this.target;
                subscriber.busy = false;
                CopyOnWriteArrayList list = subscriber.pendingEvents;
                // A copy-on-write list iterates over a snapshot, so removing each event after
                // handling it does not disturb the loop. Each ChargeSource uses currentOrder as it
                // is at drain time, not as it was when the event arrived.
                for (OrderEvent event : (CopyOnWriteArrayList<OrderEvent>) list) {
                    ((ChatState) subscriber.sink.get()).handleMessage(new ChargeSource(event, subscriber.currentOrder));
                    list.remove(event);
                }
                return;
            case 1:
                PageLoader loader = (PageLoader) this.target;
                d_2 pending = loader.pending;
                if (pending != null && (pending.observers.get() != d_2.TERMINATED || pending.error != null)) {
                    loader.pending.onComplete();
                }
                // After any completion, loading is cleared and page is set back to -1, so the
                // loader holds no request in progress.
                loader.loading = false;
                loader.page = -1;
                return;
            // Works like kind 1 on the service's loader. First it empties both the sorted set and
            // the hash map of the store's index and publishes the empty store.
            case 2:
                PageService service = (PageService) this.target;
                SortedStore sortedStore = service.store;
                TypeSystemAdapter index = sortedStore.store;
                ((TreeSet) index.delegate).clear();
                ((HashMap) index.secondary).clear();
                sortedStore.publish();
                PageLoader loader2 = service.loader;
                d_2 pending2 = loader2.pending;
                if (pending2 != null && (pending2.observers.get() != d_2.TERMINATED || pending2.error != null)) {
                    loader2.pending.onComplete();
                }
                loader2.loading = false;
                loader2.page = -1;
                return;
            case 3:
                DeepLinkDependencies deps = (DeepLinkDependencies) this.target;
                TimeoutCoordinator coordinator = (TimeoutCoordinator) deps.coordinator;
                // Removes the handle from the coordinator's subscriptions and the subscriber from
                // its pending list before releasing the handle. After that the coordinator no
                // longer tracks either of them.
                coordinator.subscriptions.delete((Handle) deps.handle);
                coordinator.pending.remove((d_2) deps.subscriber);
                ((Handle) deps.handle).release();
                return;
            case 4:
                ClosableResource resource = (ClosableResource) this.target;
                // The closed flag makes this idempotent. A second run finds it set and leaves the
                // stream alone.
                if (!resource.closed) {
                    resource.closed = true;
                    resource.stream.close();
                    return;
                }
                return;
            case 5:
                Session session = (Session) ((SocketManager) this.target).sessionRef.get();
                if (session != null) {
                    // The listener is cleared before end() is called. A missing session means
                    // there is nothing to end.
                    session.setListener(null);
                    session.end();
                }
                return;
            case 6:
                ConnectionLoop loop = (ConnectionLoop) this.target;
                // Unlike kind 4, a second run is an error. The first run sets subscriber to null,
                // so the next one throws.
                if (!(loop.subscriber != null)) {
                    throw new RuntimeException("Publisher has been already closed.");
                }
                loop.subscriber.onComplete();
                loop.subscriber = null;
                return;
            case 7:
                ((DispatchScreen) this.target).pending = null;
                return;
            case 8:
                ((Validator) this.target).result = null;
                return;
            case 9:
                ((ScreenController) this.target).reset();
                return;
            // Kinds 10 and 11 share one action: set the left-to-right enter direction, then start
            // the controller's transition.
            case 10:
            case 11:
                ScreenController controller = (ScreenController) this.target;
                controller.layout.direction = EnterAnimation.LEFT_TO_RIGHT;
                controller.transition().start();
                return;
            case 12:
                ScreenHost host = (ScreenHost) this.target;
                ScreenPresenter presenter = host.presenter;
                // Detaches the presenter only if one is attached. The host is then marked closed,
                // its view refreshed and the host finished, in that order.
                if (presenter != null) {
                    presenter.detach();
                }
                host.closed = true;
                host.view().refresh();
                host.finish();
                return;
            case 13:
                ((d_2) this.target).onComplete();
                return;
            case 14:
                ((RemoteConfigLoader) this.target).updateConfigSource();
                return;
            case 15:
                ((LogManager) this.target).sending = Boolean.FALSE;
                return;
            case 16:
                ((Deque) this.target).clear();
                return;
            case 17:
                OrderInfo info = (OrderInfo) this.target;
                RequestTracker tracker = info.channelHolder;
                TrackerContext context = (TrackerContext) tracker.context;
                // The answer time comes from the tracker context's clock. The request leaves the
                // active list whether or not it is logged.
                info.answeredAt = context.clock.now();
                ((ArrayList) tracker.active).remove(info);
                // Requests slower than ten seconds are reported.
                boolean fastEnough = info.answeredAt - info.sentAt <= 10000L;
                // Example: sentAt 1000 and answeredAt 12000 give 11000, which is over the
                // limit, so the request is logged with driver and company details. A difference of
                // exactly 10000 is not logged.
                if (!fastEnough) {
                    Driver driver = (Driver) context.driver;
                    CardFormatter formatter = (CardFormatter) tracker.logger;
                    String valueOf = String.valueOf(info);
                    String driverId = String.valueOf(driver.id);
                    String fullName = driver.fullName;
                    String companyId = String.valueOf(context.companyId);
                    String companyName = ((Company) context.company).name;
                    // The message gives the request's string form, then the driver id and full
                    // name, then the company id and name, each on its own line.
                    StringBuilder builder = StringFormatter.builderOf("Very big response time for changing order status:\n", valueOf, "\ndriverId = ", driverId, "\ndriverFullName = ");
                    StringBuilderUtils.appendAll(builder, fullName, "\ncompanyId = ", companyId, "\ncompanyName = ");
                    builder.append(companyName);
                    String message = builder.toString();
                    formatter.log(message);
                    return;
                }
                return;
            case 18:
                ((DecayAnimationSpec) this.target).callback = null;
                return;
            case 19:
                LocationUpdater updater = (LocationUpdater) this.target;
                updater.requested = true;
                updater.requestUpdates();
                return;
            case 20:
                ((Consumer) this.target).accept(Boolean.FALSE);
                return;
            case 21:
                ((StateMachine) this.target).moveTo(3);
                return;
            case 22:
                ((Map) this.target).clear();
                return;
            case 23:
                TripCache tripCache = (TripCache) this.target;
                // Both maps are cleared before the empty trips values are emitted on changes, so
                // observers receive an empty collection.
                tripCache.trips.clear();
                tripCache.tripsByKey.clear();
                tripCache.changes.onNext(tripCache.trips.values());
                return;
            case 24:
                OfferCache offerCache = (OfferCache) this.target;
                // All six collections are emptied before the empty groups values are emitted on
                // updates. DriverFeed.getGroup then returns the empty set for every key.
                offerCache.offerKeys.clear();
                offerCache.offers.clear();
                offerCache.activeOffers.clear();
                offerCache.pendingOffers.clear();
                offerCache.groups.clear();
                offerCache.archived.clear();
                offerCache.updates.onNext(offerCache.groups.values());
                return;
            case 25:
                ChatState chat = (ChatState) this.target;
                chat.queue.clear();
                chat.sent.clear();
                return;
            case 26:
                SortedStore store = (SortedStore) this.target;
                // Emits false on loading and an empty list on pending before the index is cleared
                // and the store republished.
                store.loading.onNext(Boolean.FALSE);
                store.pending.onNext(Collections.EMPTY_LIST);
                TypeSystemAdapter index2 = store.store;
                ((TreeSet) index2.delegate).clear();
                ((HashMap) index2.secondary).clear();
                store.publish();
                return;
            case 27:
                ResponseCache cache = (ResponseCache) this.target;
                HashMap responses = cache.responses;
                responses.clear();
                // values() is taken after clear, so subscribers of updates receive an empty
                // collection.
                cache.updates.onNext(responses.values());
                return;
            case 28:
                com.google.firebase.messaging.p_2 messagingState = (com.google.firebase.messaging.p_2) this.target;
                // Clears the tree map and emits it, sets the next field to null, then emits an
                // empty Optional.
                TreeMap treeMap = (TreeMap) messagingState.a;
                treeMap.clear();
                ((EventStream) messagingState.b).onNext(treeMap);
                messagingState.d = null;
                ((EventStream) messagingState.c).onNext(Optional.empty());
                return;
            // Every kind not matched above, including negative ones, clears a StreamCombiner
            // target.
            default:
                ((StreamCombiner) this.target).clear();
                return;
        }
    }

}
