package repos;

/** The driver's ladder (level) info; observe gives the latest one and each change. */
public final class LadderStore {
    public final subjects.StateSubject ladder = new subjects.StateSubject();

    public streams.EventStream observe() {
        return ladder;
    }
}
