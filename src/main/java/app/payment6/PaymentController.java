/*
 * Builds and holds the stores, HTTP client and collectors derived from one PaymentConfig, and
 * assembles the payment-method fetch chain. The constructor creates one DeviceCategory first and
 * hands it to the PaymentMethodConfig, HttpClient, session store and vault. fetchPaymentMethods
 * starts from the card metadata of that PaymentMethodConfig, passes Optional.empty() to its c
 * step, resolves it through a CallbackHandler, then runs PaymentStepFunction kind 2 followed by
 * kind 0, using the controller's scheduler throughout.
 */
package app.payment6;

import a70.m;

import app.camera.DeviceCategory;

import app.camera3.CallbackHandler;

import app.cards.CardStore;

import app.collect.Collector;

import app.config.PaymentConfig;

import app.dispatch3.CardApi;

import app.environment.Environment;

import app.gateway.Gateway;

import app.headers.HeaderList;

import app.http.HttpClient;

import app.lookup.CompositeResolver;

import app.net.Scheme;

import app.reflect.descriptors.ClassDescriptorCollector;
import app.reflect.descriptors.MetaSupplier;

import app.results.ResultWrapper;

import c70.k_2;

import com.google.android.gms.internal.mlkit_vision_face_bundled.w9_2;

import java.util.Optional;

import app.payment3.q_2;

import m60.h_2;
import m60.t_2;

import x60.p_2;

public final class PaymentController extends w9_2 {
    public final PaymentMethodConfig cardsRepo;
    public final CardApi cardApi;
    public final HttpClient httpClient;
    public final HeaderList listCache;
    public final CardStore cardStore;
    public final ResultWrapper tokenStore;
    public final ResultWrapper sessionStore;
    public final CompositeResolver vault;
    public final ClassDescriptorCollector savedCards;
    public final ClassDescriptorCollector savedAccounts;
    public final PaymentConfig config;
    public final k_2 scheduler;

    public PaymentController(final PaymentConfig config, final Gateway gateway,
                             final Environment env, final k_2 scheduler, final boolean recyclerViewAnimation) {
        this.config = config;
        this.scheduler = scheduler;
        // A single DeviceCategory instance is shared by every part that takes one; it is built
        // from the animation flag, with the second flag false.
        DeviceCategory deviceCategory = new DeviceCategory(recyclerViewAnimation, false);
        this.cardsRepo = new PaymentMethodConfig(config, env, gateway, deviceCategory);
        this.cardApi = new CardApi();
        httpClient = new HttpClient(config.endpoint,
                config.scheme == Scheme.HTTPS ? 443 : 80, deviceCategory);
        listCache = new HeaderList();
        cardStore = new CardStore(config.cards);
        tokenStore = new ResultWrapper(config.tokens);
        sessionStore = new ResultWrapper(config.sessions, deviceCategory);
        vault = new CompositeResolver(config.optional, deviceCategory);
        savedCards = new ClassDescriptorCollector(config.verification);
        savedAccounts = new ClassDescriptorCollector(config.accounts);
    }

    public final t_2 fetchPaymentMethods() {
        final PaymentMethodConfig methodConfig = cardsRepo;
        final h_2 metaMaybe = q_2.d(new x60.f_2(
                new MetaSupplier(
                        methodConfig.cardMeta, 0), 1));
        final t_2 metaSingle = q_2.d(new p_2(metaMaybe, new Collector(16), 1))
                .c(Optional.empty());
        final t_2 resolved = q_2.f(new m(metaSingle, new CallbackHandler(methodConfig, 13), 0));
        // The same scheduler is passed to n here and to i after each step function.
        final t_2 subscribed = resolved.n(scheduler);
        // Kind 2 casts its input to StateAccount, and kind 0 casts its input to an ExpiryDate
        // holding a ResolveRequest and an Account, so each preceding stage must emit those types
        // or a ClassCastException follows.
        final t_2 stateStep = q_2.f(new m(subscribed, new PaymentStepFunction(this, 2), 0))
                .i(scheduler);
        return q_2.f(new m(stateStep, new PaymentStepFunction(this, 0), 0))
                .i(scheduler);
    }
}
