/*
 * Bridges attach and detach callbacks to the BaseSubscriber: attaching adds the OrderEvent and
 * detaching removes it. An argument of any other type fails the cast.
 */
package app.driver.flow;

import observers.BaseSubscriber;

import screen.OrderEvent;

import ui.Attachable;

public final class OrderEventSubscriber extends BaseSubscriber implements Attachable {
    @Override
    public final void onDetach(final Object o) {
        this.remove((OrderEvent)o);
    }

    @Override
    public final void onAttach(final Object o) {
        this.add((OrderEvent)o);
    }

    public OrderEventSubscriber(final int size, final boolean enabled) {
        super(size, enabled);
    }
}
