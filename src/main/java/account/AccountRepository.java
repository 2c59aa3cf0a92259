package account;

import app.rx.SharedInstance;
import m60.o_2;
import subjects.EventSubject;

/**
 * Tells screens when the driver's account data changed. changes() emits a signal
 * (SharedInstance.INSTANCE) for each change reported through notifyChanged after subscribing.
 */
public class AccountRepository {
    private final EventSubject changes = EventSubject.create();

    /** Called by the code that stores new account data. */
    public void notifyChanged() {
        changes.onNext(SharedInstance.INSTANCE);
    }

    public streams.Stream changes() {
        return new streams.Stream() {
            @Override
            public void subscribe(o_2<? super Object> observer) {
                changes.d(observer);
            }

            @Override
            public void d(o_2 observer) {
                changes.d(observer);
            }
        };
    }
}
