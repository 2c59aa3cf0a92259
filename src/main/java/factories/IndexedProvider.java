/*
 * Returns one value from a ServiceContainer per get call, chosen by the index fixed at
 * construction. Nothing is cached, so the create* cases call the container again on every get.
 * Several indexes repeat others: 9 and 14 match 0, 10 and 15 match 1, 17 matches 4, 18 matches 5,
 * 19 matches 6 and 20 matches 8. Any index outside 0 to 20, including a negative one, reads
 * storeRef.
 */
package factories;

import app.dispatch2.ServiceContainer;
import app.dispatch2.ServiceHandle;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import app.providers.Provider2;

import app.session2.RideStateHolder;

import nk.SessionHandle;

import app.restrictions.BackgroundRestrictions;

import wc.HeaderList;

import app.di.MessageRouter;

import em.MessageAdapter;

import app.handler.Handler;
import yj.Session;

import ao.Store;

import gm.Settings2;

import r40.SettingsProvider;

public final class IndexedProvider implements Provider2 {

    public final ServiceContainer module;
    /**
     * AppComponent uses indexes 0 to 8.
     */
    public final int index;

    public IndexedProvider(ServiceContainer module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0: {
                return module.context;
            }
            case 1: {
                return module.provideConfig();
            }
            case 2: {
                SessionHandle value = (SessionHandle) module.sessionRef.get();
                ld_2.a(value);
                return value;
            }
            case 3: {
                ServiceHandle value1 = (ServiceHandle) module.handleRef.get();
                ld_2.a(value1);
                return value1;
            }
            case 4: {
                return module.provideAppSettings();
            }
            case 5: {
                RideStateHolder value2 = module.createStateHolder();
                ld_2.a(value2);
                return value2;
            }
            case 6: {
                Handler value3 = (Handler) module.handlerRef.get();
                ld_2.a(value3);
                return value3;
            }
            case 7: {
                MessageRouter value4 = (MessageRouter) module.routerRef.get();
                ld_2.a(value4);
                return value4;
            }
            case 8: {
                Session value5 = module.createSession();
                ld_2.a(value5);
                return value5;
            }
            case 9: {
                return module.context;
            }
            case 10: {
                return module.provideConfig();
            }
            case 11: {
                SettingsProvider settingsProvider = module.settingsProvider;
                // Case 11 ignores the container and reads the static Settings2.instance, which is
                // checked with ld_2.b before its value field is read.
                Settings2 settings = Settings2.instance;
                ld_2.b(settings);
                return settings.value;
            }
            case 12: {
                // Case 12 wraps the router in MessageAdapter and then in HeaderList, building both
                // anew on each call.
                return new HeaderList(new MessageAdapter((MessageRouter) module.routerRef.get()));
            }
            case 13: {
                return (BackgroundRestrictions) module.restrictionsRef.get();
            }
            case 14: {
                return module.context;
            }
            case 15: {
                return module.provideConfig();
            }
            case 16: {
                // Case 16 is the only case that reads provideClient.
                return module.provideClient();
            }
            case 17: {
                return module.provideAppSettings();
            }
            case 18: {
                RideStateHolder value7 = module.createStateHolder();
                ld_2.a(value7);
                return value7;
            }
            case 19: {
                Handler value8 = (Handler) module.handlerRef.get();
                ld_2.a(value8);
                return value8;
            }
            case 20: {
                Session value10 = module.createSession();
                ld_2.a(value10);
                return value10;
            }
            default: {
                Store value9 = (Store) module.storeRef.get();
                ld_2.a(value9);
                return value9;
            }
        }
    }
}
