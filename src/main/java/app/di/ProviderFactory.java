/*
 * Supplies an object from the ApplicationComponent behind its IndexedProvider, chosen by kind.
 * Kind 0 gives the service component's package checker. Every other kind gives the component's
 * order manager. The upstream component is read again on every get() call, and each result goes
 * through ld_2.b before it is returned.
 */
package app.di;

import app.dispatch.PackageChecker;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ld_2;

import components.ApplicationComponent;

import factories.IndexedProvider;

import orders.OrderManager;

import app.providers.ProviderType;

import runtime.ModuleContext;

public final class ProviderFactory implements ProviderType {
    public final int kind;
    public final IndexedProvider upstream;

    public ProviderFactory(ModuleContext moduleContext, IndexedProvider indexedProvider, int kind) {
        this.kind = kind;
        this.upstream = indexedProvider;
    }

    @Override // app.providers.ProviderType
    public final Object get() {
        // Any kind other than 0, including unknown values, falls to the order-manager branch.
        switch (this.kind) {
            case 0:
                PackageChecker packageChecker = (PackageChecker) ((ApplicationComponent) this.upstream.get()).serviceComponent.packageCheckerProvider.get();
                ld_2.b(packageChecker);
                return packageChecker;
            default:
                OrderManager orderManager = ((ApplicationComponent) this.upstream.get()).orderManager;
                ld_2.b(orderManager);
                return orderManager;
        }
    }
}
