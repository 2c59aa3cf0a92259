/*
 * Builds one object per get call from the value of a single Provider2 source, with the index fixed
 * at construction choosing the product. Most cases wrap a MessageRouter in a reader, writer,
 * adapter, binder or holder. Others read a ServiceHost's app config or repository holder, a
 * Session's preferences, a Store, a RideStateHolder's billing info or a PaymentRepository. Nothing
 * is cached here: each get calls source.get again, and AppComponent passes some instances through
 * ScopedProvider.scopedOf. Any index outside 0 to 27, including a negative one, falls to the
 * default case.
 */
package factories;

import bd.BackoffPolicy;

import app.settings.SettingsStore;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;
import com.google.firebase.messaging.p_2;

import d00.Binder;
import d00.Emitter;
import d00.Pipe;
import d00.Reader;
import d00.Sink;

import em.MessageAdapter;
import em.MessageFilter;
import em.MessageReader;
import em.MessageWriter;

import app.providers.Provider2;
import app.providers.ProviderType;

import app.booking.Validator;

import app.logging.TaggedWrapper;

import ij.ServiceHost;

import m60.EventStream;

import m70.Holder;
import m70.Utils;

import n60.Dispatcher;


import app.delegate.TaskRunners;

import u60.ScheduledSubscriber;

import app.payment4.PaymentRepository;
import app.payment4.DisposableHandle;

import wc.HeaderProvider;

import app.di.MessageRouter;

import yj.Session;

import app.driver.online.OfferObserver;
import app.driver.online.OfferSource;

import app.misc.MultiHandler;

import app.dispatch6.PaymentCache;

import app.pipeline2.FlowHub;

import app.routing.RouterHolder;

import app.dispatch11.PageRepositoryFacade;

import app.session2.RideStateHolder;

import app.text.TextResources;

import ao.Store;

import app.device.DeviceInfo;

public final class SwitchFactory
implements ProviderType {
    /**
     * AppComponent uses indexes 0, 1, 17, 18 and 22 to 24.
     */
    public final int index;
    public final Provider2 source;


    public SwitchFactory(Object module, Provider2 source, int i) {
        this.index = i;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Each case casts source's value: ServiceHost for 0, 1 and 26; MessageRouter for 2 to 16
        // and 21 to 24; Session for 17 to 19; Store for 20; RideStateHolder for 25;
        // PaymentRepository for 27; DisposableHandle otherwise. A wrong pairing throws
        // ClassCastException on get.
        switch (this.index) {
            case 0: {
                String value = (String) ((ServiceHost) this.source.get()).appConfig.packageName.get();
                ld_2.b(value);
                return value;
            }
            case 1: {
                DeviceInfo value1 = (DeviceInfo) ((ServiceHost) this.source.get()).appConfig.deviceInfo.get();
                ld_2.b(value1);
                return value1;
            }
            case 2: {
                return new TaggedWrapper((MessageRouter) this.source.get(), 6);
            }
            case 3: {
                return new Binder((MessageRouter) this.source.get(), 0);
            }
            case 4: {
                return new Binder((MessageRouter) this.source.get(), 1);
            }
            case 5: {
                return new Sink((MessageRouter) this.source.get());
            }
            case 6: {
                return new Pipe((MessageRouter) this.source.get());
            }
            // Case 7 assembles a p_2 from a Holder, a Utils value, BackoffPolicy(1) and the
            // router. It then subscribes one ScheduledSubscriber, which runs the Emitter on
            // TaskRunners.background, to both the router's single event stream and a new
            // Dispatcher(0). Each get makes new subscriptions, so two calls subscribe two
            // emitters.
            case 7: {
                MessageRouter router = (MessageRouter) this.source.get();
                p_2 messaging = new p_2();
                messaging.a = new Holder();
                messaging.b = Utils.create();
                messaging.c = new BackoffPolicy(1);
                Dispatcher dispatcher = new Dispatcher(0);
                messaging.d = router;
                EventStream stream = router.messageSink.singleSource;
                Emitter emitter = new Emitter(messaging);
                m60.s_2 runner = TaskRunners.background;
                ScheduledSubscriber subscriber = new ScheduledSubscriber(emitter, runner);
                stream.subscribe(subscriber);
                dispatcher.subscribe(subscriber);
                return messaging;
            }
            case 8: {
                MessageRouter router = (MessageRouter) this.source.get();
                return new PaymentCache(router);
            }
            case 9: {
                // Same product as case 5.
                return new Sink((MessageRouter) this.source.get());
            }
            case 10: {
                MessageRouter value2 = (MessageRouter) this.source.get();
                // The Validator is built empty and receives the router by field assignment.
                Validator validator = new Validator();
                validator.router = value2;
                return validator;
            }
            case 11: {
                return new Reader((MessageRouter) this.source.get());
            }
            case 12: {
                MessageRouter router = (MessageRouter) this.source.get();
                return new MessageReader(router);
            }
            case 13: {
                MessageRouter router = (MessageRouter) this.source.get();
                return new MessageWriter(router);
            }
            case 14: {
                MessageRouter router = (MessageRouter) this.source.get();
                return new MessageAdapter(router);
            }
            case 15: {
                MessageRouter router = (MessageRouter) this.source.get();
                return new MessageFilter(router);
            }
            case 16: {
                MessageRouter router = (MessageRouter) this.source.get();
                // Same product as case 14.
                return new MessageAdapter(router);
            }
            case 17: {
                return new SettingsStore(((Session) this.source.get()).preferences());
            }
            case 18: {
                Session session = (Session) this.source.get();
                return new MultiHandler(session, 11);
            }
            case 19: {
                // Same as case 17. Each get calls preferences on a freshly fetched Session.
                return new SettingsStore(((Session) this.source.get()).preferences());
            }
            case 20: {
                return new FlowHub((Store) this.source.get());
            }
            case 21: {
                return new RouterHolder((MessageRouter) this.source.get());
            }
            case 22: {
                return new OfferObserver((MessageRouter) this.source.get());
            }
            case 23: {
                return new TaggedWrapper((MessageRouter) this.source.get(), 22);
            }
            case 24: {
                return new PageRepositoryFacade((MessageRouter) this.source.get());
            }
            case 25: {
                // Case 25 returns the billing info itself, not a wrapper, after ld_2.b runs on it.
                TextResources value3 = ((RideStateHolder) this.source.get()).getBillingInfo();
                ld_2.b(value3);
                return value3;
            }
            case 26: {
                // Calls load on the host's repoHolder on every get.
                return ((ServiceHost) this.source.get()).repoHolder.load();
            }
            case 27: {
                return new HeaderProvider((PaymentRepository) this.source.get());
            }
            default: {
                return new OfferSource((DisposableHandle) this.source.get());
            }
        }
    }

    /**
     * The two-argument form used by most callers. It sets the same two fields as the
     * three-argument one.
     */
    public SwitchFactory(Provider2 source, int i) {
        this.index = i;
        this.source = source;
    }
}
