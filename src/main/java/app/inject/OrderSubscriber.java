/*
 * Sends order events to the chat state held by the lazy sink, pairing each with currentOrder as a
 * ChargeSource. Events pass through ChangeListener kind 0, which queues them while busy is true.
 * CleanupTask kind 0 clears busy and drains that queue. A second subscription passes config state
 * changes to ChangeListener kind 1, and resets are mapped by ResetMapper kind 12 on the sink.
 */
package app.inject;

import java.util.concurrent.CopyOnWriteArrayList;

import account.ResetNotifier;
import configs.ConfigManager;
import lazy.LazyValue;
import disposables.HandleGroup;
import errors.MissingErrorHandler;
import internal.Defaults;
import app.rx.functions.EmptyAction;
import app.model.Destination;
import observables.CompletableFlatMap;
import observers.CallbackObserver;
import orders.OrderEvents;
import app.payment3.Rx;
import reactive.Flow;
import settings.ConfigHolder;
import subjects.EventStream;
import tasks.ResetMapper;
import consumers.EmptyConsumer;

public final class OrderSubscriber {

    /**
     * Read when an event is delivered or drained, not when it arrives.
     */
    public Destination currentOrder;
    public final CopyOnWriteArrayList pendingEvents;
    /**
     * Starts false, so events go straight to the chat state until something sets it.
     */
    public boolean busy;
    public final OrderEvents source;
    public final LazyValue sink;

    public OrderSubscriber(OrderEvents events, LazyValue sink, ResetNotifier source, ConfigHolder config) {
        HandleGroup group = new HandleGroup(0);
        this.pendingEvents = new CopyOnWriteArrayList<>();
        this.busy = false;
        this.source = events;
        this.sink = sink;
        EventStream orderEvents = (EventStream) events.stream;
        ChangeListener eventListener = new ChangeListener(this, 0);
        EmptyConsumer ignore = Defaults.IGNORE;
        EmptyAction noAction = Defaults.NO_ACTION;
        orderEvents.getClass();
        // The listener runs as a side effect on each event. The observer subscribed below ignores
        // values and uses the default missing-error handler.
        Flow peeked = Rx.wrapObservable(new z60.s_2(orderEvents, eventListener, ignore, noAction));
        peeked.getClass();
        MissingErrorHandler errorMissing = Defaults.ERROR_MISSING;
        CallbackObserver eventObserver = new CallbackObserver(ignore, errorMissing);
        peeked.subscribe(eventObserver);
        // Each state change from the config store is an Optional, and ChangeListener kind 1 acts
        // only on present values.
        Flow changes = ((ConfigManager) config.value).store.state.changes;
        ChangeListener changeListener = new ChangeListener(this, 1);
        changes.getClass();
        CallbackObserver changeObserver = new CallbackObserver(changeListener, errorMissing);
        changes.subscribe(changeObserver);
        EventStream resets = source.resets();
        ResetMapper resetMapper = new ResetMapper(sink, 12);
        resets.getClass();
        group.addAll(eventObserver, changeObserver, Rx.wrapCompletable(new CompletableFlatMap(resets, resetMapper)).subscribe());
    }
}
