package disposables;

/**
 * Disposables kept together and disposed together (n60.b_2: add, addAll, delete). The set goes by
 * several names in the callers; each name extends the one before, so a set made under any of them
 * can be kept under the others.
 */
public class DisposableBag extends SubscriptionGroup {

    public DisposableBag(int kind) {
        super(kind);
    }

    /** Keeps every one of the subscriptions. */
    public final boolean add(Subscription[] subscriptions) {
        return addAll(subscriptions);
    }
}
