package completables;

/**
 * The action Completable (v60.f_2) under the name the cache mappers use: kind 2 runs the given
 * action on each subscription and then completes.
 */
public final class ActionCompletable extends v60.f_2 {
    public ActionCompletable(Object action, int kind) {
        super(action, kind);
    }
}
