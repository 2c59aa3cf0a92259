package steps;

/** A step of a flow, with the repository it reads from. */
public abstract class BaseStep {
    public final Object repository;

    protected BaseStep(Object repository) {
        this.repository = repository;
    }
}
