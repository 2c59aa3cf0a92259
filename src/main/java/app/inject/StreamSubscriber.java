/*
 * Feeds a ResponseCache from the dispatcher's realtime response stream and clears it on reset.
 * Responses first pass through a MappedObservable built with a DispatchFilter of kind 0 on the
 * owner. The results are stored through ResponseMapper kind 0. Resets go through ResponseMapper
 * kind 1.
 */
package app.inject;

import account.ResetNotifier;
import dispatch.DispatchFilter;
import dispatch.Dispatcher;
import disposables.Handle;
import disposables.HandleGroup;
import observables.CompletableFlatMap;
import observables.MappedObservable;
import app.payment3.Rx;
import stores.ResponseCache;
import subjects.EventStream;

public final class StreamSubscriber {

    public final Dispatcher owner;
    public final ResponseCache store;

    public StreamSubscriber(Dispatcher owner, ResponseCache store, ResetNotifier source) {
        HandleGroup group = new HandleGroup(0);
        this.owner = owner;
        this.store = store;
        // The stream is reached through the owner's holder component, so owner and its holder must
        // be set before this constructor runs.
        EventStream responses = owner.holder.component.responses;
        DispatchFilter filter = new DispatchFilter(owner, 0);
        responses.getClass();
        m60.m filtered = Rx.wrapObservable(new MappedObservable(responses, filter, 3));
        ResponseCache store2 = this.store;
        store2.getClass();
        ResponseMapper responseMapper = new ResponseMapper(store2, 0);
        filtered.getClass();
        Handle responseHandle = Rx.wrapCompletable(new CompletableFlatMap(filtered, responseMapper)).subscribe();
        EventStream resets = source.resets();
        ResponseMapper resetMapper = new ResponseMapper(this.store, 1);
        resets.getClass();
        // The response and reset subscriptions are kept together in one HandleGroup.
        group.addAll(responseHandle, Rx.wrapCompletable(new CompletableFlatMap(resets, resetMapper)).subscribe());
    }
}
