package lifecycle;

import disposables.DisposableBag;

/**
 * The subscriptions a provider or tracker keeps while it runs, disposed together; another name of
 * the disposable set (see DisposableBag).
 */
public class SubscriptionSet extends DisposableBag {

    public SubscriptionSet(int kind) {
        super(kind);
    }
}
