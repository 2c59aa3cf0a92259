package ladder;

/** The driver's ladder; store is the repos.LadderStore that holds it. */
public final class LadderRepository {
    public final Object store;

    public LadderRepository(repos.LadderStore store) {
        this.store = store;
    }
}
