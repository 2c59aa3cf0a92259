/*
 * Sends one payment request for a Destination and a PaymentMethod, with kind choosing the input
 * type, body and response handler. Every kind casts its input to a WrapperBase subtype and takes
 * the Destination account from its SessionEntry target. It then builds a PaymentRequest from
 * request, that account and a PaymentMethodInfo made from method. The kind's body is encoded onto
 * it with StringTrimmer.encode and the request is submitted on the gateway owned by the flow's
 * orderCache. Kinds 0 and 3 first get a token from the WalletNavigator in countC. The default kind
 * first reads a key from the KeySource in countD.
 */
package app.dispatch6;

import actions.NavigationAction;
import api.ApiPaymentType;
import api.PaymentMethodInfo;
import app.api.PaymentRequest;
import app.dispatch2.WrapperBase;
import com.google.android.gms.internal.measurement.l4_2;
import app.session4.SessionInfo;
import wrappers.ObjectWrapper;
import functions.Function3;
import gopay.GopayRequest;
import app.inject.StreamSubscriber;
import java.io.IOException;
import logging.KeySource;
import messages.DanaBody;
import app.model.Destination;
import messages.DetailsBody;
import messages.GopayBody;
import messages.PayloadBody;
import model.PaymentMethod;
import messages.ResultBody;
import messages.TokenBody;
import messages.TransferBody;
import app.money.StringTrimmer;
import operators.MapOperator;
import app.payload.OpaquePayload;
import hooks.Hooks;
import reactive.AsyncResult;
import remote.PaymentGateway;
import remote.ResponseHandler;
import app.dto.ResultInfo;
import session.SessionEntry;
import token.TokenRequest;
import transfer.TransferRequest;
import app.wallet.navigation.WalletNavigator;

public final class PaymentMethodRequester implements Function3 {
    public final int kind;
    /**
     * Supplies orderCache, the StreamSubscriber whose owner is the gateway, and, by kind, countC
     * or countD.
     */
    public final PaymentFlow context;
    /**
     * Used as the first PaymentRequest argument in every kind and also passed to the navigator in
     * kinds 0 and 3.
     */
    public final Destination request;
    /**
     * Turned into a PaymentMethodInfo for every request that apply builds.
     */
    public final PaymentMethod method;
    /** The amount a DANA (kind 0) or GoPay (kind 3) wallet payment asks for; set by their creator. */
    public app.model.Money amount;

    public PaymentMethodRequester(PaymentFlow context, Destination request, PaymentMethod method, int kind) {
        this.kind = kind;
        this.context = context;
        this.request = request;
        this.method = method;
    }

    // Each kind sends a request with its own body and response handler.
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 expects an ObjectWrapper. The navigation action is created first so
                    // that its token is ready for the DanaBody.
                    WrapperBase wrapper = (ObjectWrapper) obj;
                    PaymentFlow flow = this.context;
                    WalletNavigator navigator = (WalletNavigator) flow.countC;
                    // amount goes to the navigator only in this kind and in kind 3. The other
                    // kinds never read it.
                    NavigationAction action = navigator.createNavigationAction(this.request, ApiPaymentType.BY_DANA_E_WALLET, this.amount);
                    StreamSubscriber subscriber = (StreamSubscriber) flow.orderCache;
                    String token = action.token;
                    Destination account = (Destination) ((SessionEntry) wrapper.target).account;
                    PaymentGateway gateway = subscriber.owner;
                    PaymentMethodInfo info = l4_2.e(this.method);
                    PaymentRequest baseRequest = new PaymentRequest(this.request, account, info);
                    // The request goes through the one-argument PaymentRequest constructor once
                    // more. That second object is the one that gets the body and is submitted.
                    PaymentRequest paymentRequest = new PaymentRequest(baseRequest);
                    DanaBody body = new DanaBody();
                    body.token = token;
                    try {
                        // An encoding IOException is returned as an AsyncResult error instead of
                        // being thrown. The caller still gets an async result and sees the failure
                        // downstream.
                        paymentRequest.body = StringTrimmer.encode(body);
                    } catch (IOException e) {
                        return AsyncResult.error(e);
                    }
                    AsyncResult result = gateway.client.service.submit(paymentRequest);
                    // The submitted result is wrapped with a ResponseHandler on the same gateway.
                    // Its second argument differs in each kind: 2 here, then 8, 4, 6, 1, 5 and 7
                    // in the later branches.
                    return Hooks.wrap(new a70.m((m60.t_2) result, new ResponseHandler(gateway, 2), 1));
                }
            case 1:
                {
                    // Kind 1 expects a TransferRequest and sends a new TransferBody with no fields
                    // set. There is no navigation step and no second request wrapper.
                    WrapperBase wrapper = (TransferRequest) obj;
                    StreamSubscriber subscriber = (StreamSubscriber) this.context.orderCache;
                    Destination account = (Destination) ((SessionEntry) wrapper.target).account;
                    PaymentGateway gateway = subscriber.owner;
                    PaymentMethodInfo info = l4_2.e(this.method);
                    PaymentRequest paymentRequest = new PaymentRequest(this.request, account, info);
                    try {
                        paymentRequest.body = StringTrimmer.encode(new TransferBody());
                    } catch (IOException e) {
                        return AsyncResult.error(e);
                    }
                    AsyncResult result = gateway.client.service.submit(paymentRequest);
                    return Hooks.wrap(new a70.m((m60.t_2) result, new ResponseHandler(gateway, 8), 1));
                }
            case 2:
                {
                    // Kind 2 expects a SessionInfo and sends a new DetailsBody. Otherwise it
                    // follows the same steps as kind 1.
                    WrapperBase wrapper = (SessionInfo) obj;
                    StreamSubscriber subscriber = (StreamSubscriber) this.context.orderCache;
                    Destination account = (Destination) ((SessionEntry) wrapper.target).account;
                    PaymentGateway gateway = subscriber.owner;
                    PaymentMethodInfo info = l4_2.e(this.method);
                    PaymentRequest paymentRequest = new PaymentRequest(this.request, account, info);
                    DetailsBody body = new DetailsBody();
                    try {
                        paymentRequest.body = StringTrimmer.encode(body);
                    } catch (IOException e) {
                        return AsyncResult.error(e);
                    }
                    AsyncResult result = gateway.client.service.submit(paymentRequest);
                    return Hooks.wrap(new a70.m((m60.t_2) result, new ResponseHandler(gateway, 4), 1));
                }
            case 3:
                {
                    // Kind 3 repeats the kind 0 steps with ApiPaymentType.BY_GOPAY and a GopayBody
                    // carrying the navigator's token.
                    WrapperBase wrapper = (GopayRequest) obj;
                    PaymentFlow flow = this.context;
                    WalletNavigator navigator = (WalletNavigator) flow.countC;
                    NavigationAction action = navigator.createNavigationAction(this.request, ApiPaymentType.BY_GOPAY, this.amount);
                    StreamSubscriber subscriber = (StreamSubscriber) flow.orderCache;
                    String token = action.token;
                    Destination account = (Destination) ((SessionEntry) wrapper.target).account;
                    PaymentGateway gateway = subscriber.owner;
                    PaymentMethodInfo info = l4_2.e(this.method);
                    PaymentRequest baseRequest = new PaymentRequest(this.request, account, info);
                    PaymentRequest paymentRequest = new PaymentRequest(baseRequest);
                    GopayBody body = new GopayBody();
                    body.token = token;
                    try {
                        paymentRequest.body = StringTrimmer.encode(body);
                    } catch (IOException e) {
                        return AsyncResult.error(e);
                    }
                    AsyncResult result = gateway.client.service.submit(paymentRequest);
                    return Hooks.wrap(new a70.m((m60.t_2) result, new ResponseHandler(gateway, 6), 1));
                }
            case 4:
                {
                    // Kind 4 expects a ResultInfo and sends a new ResultBody with nothing set on
                    // it.
                    WrapperBase wrapper = (ResultInfo) obj;
                    StreamSubscriber subscriber = (StreamSubscriber) this.context.orderCache;
                    Destination account = (Destination) ((SessionEntry) wrapper.target).account;
                    PaymentGateway gateway = subscriber.owner;
                    PaymentMethodInfo info = l4_2.e(this.method);
                    PaymentRequest paymentRequest = new PaymentRequest(this.request, account, info);
                    try {
                        paymentRequest.body = StringTrimmer.encode(new ResultBody());
                    } catch (IOException e) {
                        return AsyncResult.error(e);
                    }
                    AsyncResult result = gateway.client.service.submit(paymentRequest);
                    return Hooks.wrap(new a70.m((m60.t_2) result, new ResponseHandler(gateway, 1), 1));
                }
            case 5:
                {
                    // Kind 5 expects an OpaquePayload and sends a new PayloadBody with nothing set
                    // on it.
                    WrapperBase wrapper = (OpaquePayload) obj;
                    StreamSubscriber subscriber = (StreamSubscriber) this.context.orderCache;
                    Destination account = (Destination) ((SessionEntry) wrapper.target).account;
                    PaymentGateway gateway = subscriber.owner;
                    PaymentMethodInfo info = l4_2.e(this.method);
                    PaymentRequest paymentRequest = new PaymentRequest(this.request, account, info);
                    try {
                        paymentRequest.body = StringTrimmer.encode(new PayloadBody());
                    } catch (IOException e) {
                        return AsyncResult.error(e);
                    }
                    AsyncResult result = gateway.client.service.submit(paymentRequest);
                    return Hooks.wrap(new a70.m((m60.t_2) result, new ResponseHandler(gateway, 5), 1));
                }
            default:
                {
                    // Any other kind expects a TokenRequest and sends a TokenBody holding the
                    // current key.
                    WrapperBase wrapper = (TokenRequest) obj;
                    PaymentFlow flow = this.context;
                    StreamSubscriber subscriber = (StreamSubscriber) flow.orderCache;
                    Destination account = (Destination) ((SessionEntry) wrapper.target).account;
                    // The key is read from the KeySource's current entry each time apply runs,
                    // before the request is built.
                    String key = ((KeySource) flow.countD).current().key();
                    PaymentGateway gateway = subscriber.owner;
                    PaymentMethodInfo info = l4_2.e(this.method);
                    PaymentRequest paymentRequest = new PaymentRequest(this.request, account, info);
                    try {
                        TokenBody body = new TokenBody();
                        body.key = key;
                        paymentRequest.body = StringTrimmer.encode(body);
                    } catch (IOException e) {
                        return AsyncResult.error(e);
                    }
                    AsyncResult result = gateway.client.service.submit(paymentRequest);
                    return Hooks.wrap(new a70.m((m60.t_2) result, new ResponseHandler(gateway, 7), 1));
                }
        }
    }
}
