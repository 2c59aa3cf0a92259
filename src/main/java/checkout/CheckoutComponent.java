/*
 * Checkout screen binder that only passes its lifecycle owner to FlowScreenBinder.
 */
package checkout;

import app.driver.flow.FlowScreenBinder;

import ui.LifecycleOwner;

public final class CheckoutComponent extends FlowScreenBinder {

    public CheckoutComponent(LifecycleOwner owner) {
        super(owner);
    }
}
