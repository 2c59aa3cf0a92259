/*
 * Supplies one reactive result for the given RequestContext, choosing the store by kind: 0 reads
 * from the controller's cardStore, 1 from tokenStore, and any other kind from sessionStore. Each
 * branch wraps a task object in x60.f_2, passes it through q_2.d, maps it with a ChargeMapper tied
 * to the shared CancelToken, and calls i(). Only the ChargeMapper selector differs beyond the
 * store and task type.
 */
package app.payment6;

import app.cancel.CancelToken;

import app.cards.CardStore;

import app.environment.RequestContext;

import app.inject.TaskDispatcher;

import app.mappers.ChargeMapper;

import app.results.ResultWrapper;

import app.payment3.q_2;

import p60.j_2;

import request.RequestTask;

public final class SourceSupplier implements j_2 {
    public final PaymentController component;
    public final CancelToken mapper;
    public final RequestContext input;
    public final int kind;

    public SourceSupplier(PaymentController component, RequestContext input, CancelToken mapper, int kind) {
        this.component = component;
        this.input = input;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                final CardStore store = component.cardStore;
                final RequestContext context = this.input;
                // Kinds 0 and 1 both use RequestTask and are told apart by its first argument: 1
                // with the card store, 0 with the token store.
                final RequestTask task = new RequestTask(1, store, context);
                final x60.f_2 source = new x60.f_2(task, 1);
                return q_2.d(source).g(new ChargeMapper(mapper, 1)).i();
            }
            case 1: {
                final ResultWrapper tokenStore = component.tokenStore;
                final RequestContext tokenInput = input;
                final RequestTask driver = new RequestTask(0, tokenStore, tokenInput);
                final x60.f_2 source = new x60.f_2(driver, 1);
                return q_2.d(source)
                        .g(new ChargeMapper(mapper, 2))
                        .i();
            }
            default: {
                final ResultWrapper sessionStore = component.sessionStore;
                final RequestContext sessionInput = input;
                // The session branch uses a TaskDispatcher instead of a RequestTask.
                final TaskDispatcher task = new TaskDispatcher(16, sessionStore, sessionInput);
                final x60.f_2 source = new x60.f_2(task, 1);
                return q_2.d(source).g(new ChargeMapper(mapper, 6)).i();
            }
        }
    }
}
