package app.inject;

import cleanup.CleanupRepository;
import data.StateStore;
import scheduling.SchedulerProvider;
import users.UserManager;

/**
 * The cleanup of the signed-in user's stored data: the repository it clears, the schedulers it
 * runs on, the store of the state kept until sign-out, and the user manager. ProviderSwitch loads
 * the stored state from stateStore and runs the cleanup steps on it.
 */
public final class AccountStateCleanup {
    public final CleanupRepository repository;
    public final SchedulerProvider schedulers;
    public final StateStore stateStore;
    public final UserManager userManager;

    public AccountStateCleanup(CleanupRepository repository, SchedulerProvider schedulers, StateStore stateStore,
            UserManager userManager) {
        this.repository = repository;
        this.schedulers = schedulers;
        this.stateStore = stateStore;
        this.userManager = userManager;
    }
}
