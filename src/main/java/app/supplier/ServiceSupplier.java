/*
 * Returns one service from a component according to kind: 0 gives field a as a CoreService, 1
 * gives field b as a UtilityService, 2 gives field c as a FactoryService, and any other value
 * gives field d as a FactoryService. Each value is passed to ld_2.b before it is returned.
 */
package app.supplier;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;
import com.google.firebase.messaging.p_2;

import app.providers.ProviderType;

import app.factory.FactoryService;

import app.util.UtilityService;

import app.core.CoreService;

public final class ServiceSupplier
        implements ProviderType {
    public final p_2 component;
    public final int kind;

    public ServiceSupplier(p_2 component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                CoreService core = (CoreService) this.component.a;
                ld_2.b(core);
                return core;
            case 1:
                UtilityService utility = (UtilityService) this.component.b;
                ld_2.b(utility);
                return utility;
            case 2:
                FactoryService factory = (FactoryService) this.component.c;
                ld_2.b(factory);
                return factory;
            // Catches every kind above 2 and any negative kind, so an unexpected kind still
            // returns field d.
            default:
                FactoryService secondFactory = (FactoryService) this.component.d;
                ld_2.b(secondFactory);
                return secondFactory;
        }
    }
}
