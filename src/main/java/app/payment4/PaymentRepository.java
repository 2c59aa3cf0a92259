/*
 * Sends payment requests through the tagged wrapper's primary API client. From construction on, it
 * also passes the wrapper's secondary subject into the payment state store through
 * SwitchedCallback mode 4.
 */
package app.payment4;

import app.api.ApiRequest;
import app.client.ApiClientHolder;
import app.dispatch11.SwitchedCallback;
import app.geocoding.GeocodeCallbacks;
import app.logging.TaggedWrapper;
import app.model.EnumSwitchMappings;
import app.store.PaymentStateStore;

import z60.f0_2;

public final class PaymentRepository {
    public final PaymentStateStore paymentStateStore;
    public final TaggedWrapper taggedWrapper;

    public PaymentRepository(TaggedWrapper taggedWrapper, PaymentStateStore paymentStateStore) {
        n60.b_2 disposables = new n60.b_2(0);
        this.taggedWrapper = taggedWrapper;
        this.paymentStateStore = paymentStateStore;
        m70.b_2 secondary = (m70.b_2) taggedWrapper.secondary;
        SwitchedCallback switchedCallback = new SwitchedCallback(paymentStateStore, 4);
        secondary.getClass();
        disposables.d(app.payment3.q_2.b(new f0_2(secondary, switchedCallback)).j());
    }

    /** request under the name the payment screen's repay action calls it by. */
    public final m60.t_2 repay(Boolean bool, EnumSwitchMappings enumSwitchMappings) {
        return request(bool, enumSwitchMappings);
    }

    /**
     * Builds an ApiRequest from the flag and mappings and sends it with the primary client's api.
     * The response is wrapped first with a callback holding the wrapper (mode 8), then with
     * GeocodeCallbacks mode 12, and the twice-wrapped result is returned.
     */
    public final m60.t_2 request(Boolean bool, EnumSwitchMappings enumSwitchMappings) {
        TaggedWrapper taggedWrapper = this.taggedWrapper;
        // getClass serves as a null check: a null wrapper fails here with NullPointerException.
        taggedWrapper.getClass();
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.flag = bool;
        apiRequest.mappings = enumSwitchMappings;
        m60.t_2 response = ((ApiClientHolder) taggedWrapper.primary).api.send(apiRequest);
        com.google.firebase.messaging.a0_2 wrapperCallback = new com.google.firebase.messaging.a0_2(taggedWrapper, 8);
        response.getClass();
        m60.t_2 handled = app.payment3.q_2.f(new a70.k_2(response, wrapperCallback, 2));
        GeocodeCallbacks geocodeCallbacks = new GeocodeCallbacks(12);
        handled.getClass();
        return app.payment3.q_2.f(new a70.m(handled, geocodeCallbacks, 1));
    }
}
