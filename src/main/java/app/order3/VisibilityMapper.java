/*
 * Maps a Boolean to a task for an OrderScreen and one DriverLocation. For either kind, true
 * fetches from the owner's message store and continues through StoreCallback kind 26 with that
 * store and the location. On false, kind 0 opens a screen through the owner's router, then runs a
 * check and passes its Boolean to a new kind-1 mapper. Kind 1 treats false as an already completed
 * task. A second false therefore ends the chain instead of opening the screen again.
 */
package app.order3;

public final class VisibilityMapper implements functions.ItemMapper {
    /**
     * 0 means false opens a screen and checks again. Any other value means false finishes at once.
     */
    public final int kind;
    public final OrderScreen owner;
    public final models.DriverLocation account;

    public VisibilityMapper(OrderScreen owner, models.DriverLocation account, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.account = account;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0: {
                streams.Task task;
                if (((Boolean) object).booleanValue()) {
                    repos.MessageStore store = (repos.MessageStore) this.owner.messageBinder.source;
                    streams.OptionalResult pending = store.fetch();
                    StoreCallback callback = new StoreCallback(26, store, this.account);
                    task = plugins.AssemblyHooks.onTask(new singleops.FlatMappedTask(8, pending, callback));
                } else {
                    app.routing.Router repository = this.owner.profileRepository;
                    // Opens the screen first, and the check below runs only after that open task
                    // completes.
                    streams.Task openTask = repository.open(this.owner, new app.routing.ScreenFactory(repository, 2), new app.routing.ScreenCallback(repository, 27));
                    callables.ScreenCallable callable = new callables.ScreenCallable(this.owner, 9);
                    streams.SingleResult check = plugins.AssemblyHooks.onSingle(new singleops.CallableSingle(callable, 0));
                    // Kind 1 gets the check's result, so true still leads to the fetch while false
                    // now completes without opening the screen again.
                    VisibilityMapper next = new VisibilityMapper(this.owner, this.account, 1);
                    task = openTask.then(plugins.AssemblyHooks.onTask(new singleops.FlatMappedTask(0, check, next)));
                }
                return task;
            }
            default: {
                streams.Task task;
                if (((Boolean) object).booleanValue()) {
                    repos.MessageStore store = (repos.MessageStore) this.owner.messageBinder.source;
                    streams.OptionalResult pending = store.fetch();
                    StoreCallback callback = new StoreCallback(26, store, this.account);
                    task = plugins.AssemblyHooks.onTask(new singleops.FlatMappedTask(8, pending, callback));
                } else {
                    // The already completed empty task, so a false result finishes at once with no
                    // further work.
                    task = plugins.AssemblyHooks.onTask(completableops.EmptyTask.COMPLETE);
                }
                return task;
            }
        }
    }
}
