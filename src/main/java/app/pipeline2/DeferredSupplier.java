/*
 * Deferred source for one destination. get() looks up the current Entry for that destination in
 * the SharedState's quaternary StreamCombiner and wraps it with h_2.m. It chains an EntryLoader
 * built from the state and the timestamp, then returns the result wrapped through o_2 and q_2.b.
 */
package app.pipeline2;

import a70.o_2;

import app.connection.EntryLoader;
import app.model.Destination;
import app.state3.SharedState;
import app.store.model.Entry;

import app.payment3.q_2;

import m60.h_2;

import m9.l;

import p60.j_2;

public final class DeferredSupplier implements j_2 {
    public final SharedState state;
    public final Destination destination;
    public final long timestamp;

    public DeferredSupplier(SharedState sharedState, Destination destination, long timestamp) {
        this.state = sharedState;
        this.destination = destination;
        this.timestamp = timestamp;
    }

    @Override
    public final Object get() {
        SharedState sharedState = this.state;
        // The lookup happens when get() is called, not at construction, so each call reads the
        // store as it is at that moment.
        h_2 single = h_2.m((Entry) ((StreamCombiner) sharedState.quaternary).get(this.destination)).g(new EntryLoader(sharedState, this.timestamp, 1));
        return q_2.b(new o_2(8, single, new l(12)));
    }
}
