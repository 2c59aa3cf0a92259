/*
 * Builds one of two objects from a DriverNavigation, chosen by the type code. Code 0 gives an
 * AppService for the owning DriverApp. Any other code gives a ChallengeFragment built with a
 * service client and subscribed to the navigation's event stream.
 */
package app.misc;

import callbacks.ErrorCallback;

import app.cancel.DriverNavigation;

import com.lanviren.taxi.driver.DriverApp;

import delegate.DefaultCallbacks;

import java.util.function.Supplier;

import money.LazyProvider;

import observers.CallbackObserver;

import reactive.EventStream;

import services.ServiceClient;

public final class ServiceSupplier implements Supplier {
    public final int $type;
    public final DriverNavigation module;

    public ServiceSupplier(DriverNavigation driverNavigation, int type) {
        this.$type = type;
        this.module = driverNavigation;
    }

    @Override
    public final Object get() {
        switch (this.$type) {
            case 0:
                return new AppService((DriverApp) this.module.owner);
            default:
                DriverNavigation driverNavigation = this.module;
                // The casts require owner to be a DriverApp, cache to be a LazyProvider yielding a
                // ServiceClient, and locationSource to be an EventStream. Any other type throws
                // ClassCastException.
                ChallengeFragment challengeFragment = new ChallengeFragment((DriverApp) driverNavigation.owner, (ServiceClient) ((LazyProvider) driverNavigation.cache).get());
                EventStream stream = (EventStream) driverNavigation.locationSource;
                challengeFragment.events = stream;
                com.google.firebase.messaging.a0_2 callback = new com.google.firebase.messaging.a0_2(challengeFragment, 6);
                ErrorCallback errorCallback = DefaultCallbacks.errorHandler;
                stream.getClass();
                // Each call adds a new observer to the shared stream. Events go to a callback
                // bound to this fragment, and errors go to the default error handler.
                stream.subscribe(new CallbackObserver(callback, errorCallback));
                return challengeFragment;
        }
    }
}
