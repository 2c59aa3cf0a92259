package builders;

import app.di.MessageRouter;
import app.providers.Provider2;
import app.providers.ProviderType;

import orders.OrderManager;

import runtime.ModuleContext;

/**
 * Provides the message router over the order manager that orderManager gives; each get builds a
 * new one, so callers scope it. moduleContext is not kept.
 */
public final class ProviderBuilder implements ProviderType {
    public final Provider2 orderManager;

    public ProviderBuilder(ModuleContext moduleContext, Provider2 orderManager) {
        this.orderManager = orderManager;
    }

    @Override
    public Object get() {
        return new MessageRouter((OrderManager) orderManager.get());
    }
}
