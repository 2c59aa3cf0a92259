/*
 * One function object with three behaviours chosen by kind, used as steps in the controller's
 * payment chains. Kind 0 takes an ExpiryDate holding a ResolveRequest and an Account, resolves the
 * request through the controller's HttpClient service, maps the response twice, and feeds it to a
 * nested kind 1 step. It then wraps that in an OrderFunction completable and combines it, through
 * f, with a single built from a TokenAction. Kind 1 looks up the pair's first element, a List, in
 * the controller's listCache and maps the result with ChallengeMapper. Any other kind takes a
 * StateAccount and builds a chain from its CardRequest.
 */
package app.payment6;

import a70.k_2;
import a70.m;
import a70.o_2;

import app.accounts.Account;

import app.actions.Lookup;
import app.actions.TokenAction;

import app.camera3.CallbackHandler;

import app.cancel.CancelToken;

import app.expiry.ExpiryDate;

import app.dispatch3.CardRequest;
import app.dispatch3.ProviderSwitch;
import app.dispatch3.ResolveRequest;

import app.headers.HeaderList;

import app.http.HttpClient;
import app.http.ResponseMapper;

import app.mappers.ChallengeMapper;

import app.orders.OrderFunction;

import app.tokens.CancelTokens;

import driver.ResultMapper;

import java.util.List;

import app.payment3.q_2;

import m60.t_2;

import p60.h_2;

public final class PaymentStepFunction implements h_2 {
    public final PaymentController component;
    public final int kind;

    public PaymentStepFunction(PaymentController component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object apply_2(Object value) {
        switch (kind) {
            case 0: {
                final ExpiryDate args = (ExpiryDate) value;
                final ResolveRequest request = (ResolveRequest) args.first;
                final Account account = (Account) args.second;

                // One CancelToken is created per call and shared by the OrderFunction and the
                // TokenAction, so both steps refer to the same token.
                final CancelToken cancelToken = CancelTokens.create(null);

                final PaymentController componentObject = component;
                final HttpClient httpClient = componentObject.httpClient;
                final t_2 single = httpClient.service.resolve(request);
                final t_2 requestSingle = q_2.f(
                        new k_2(single, new ResultMapper(httpClient, 6), 2));
                final t_2 resultSingle = q_2.f(new m(requestSingle,
                        new ResponseMapper(httpClient, 0), 0));
                final t_2 listSingle = q_2.f(new m(resultSingle,
                        new PaymentStepFunction(componentObject, 1), 0));
                final OrderFunction orderFunction = new OrderFunction(componentObject, cancelToken, account, request, 9);
                final m60.a_2 orderCompletable = q_2.b(new o_2(0, listSingle, orderFunction));
                final t_2 cancelSingle = q_2.f(new a70.d_2(
                        new TokenAction(cancelToken, 17), 1));
                return orderCompletable.f(cancelSingle);
            }
            case 1: {
                final ExpiryDate args = (ExpiryDate) value;
                final HeaderList store = component.listCache;
                final List list = (List) args.first;
                final Lookup lookup = new Lookup(13, store, list);

                final t_2 lookupSingle = q_2.f(new a70.d_2(lookup, 1));
                return q_2.f(new m(lookupSingle, new ChallengeMapper(args, 1), 1));
            }
            // Every kind other than 0 and 1 lands here, including the kind 2 used by
            // PaymentController.
            default: {
                final StateAccount args = (StateAccount) value;
                final CardRequest request = args.state;
                final ProviderSwitch providerSwitch = new ProviderSwitch(request, 0);

                final t_2 single = q_2.f(new a70.e_2(providerSwitch, 0));
                return q_2.f(new m(single, new CallbackHandler(args, 12),
                        1));
            }
        }
    }
}
