package steps;

/** The step that looks the flow's city up in its repository. */
public class LookupStep extends BaseStep {
    public LookupStep(Object repository) {
        super(repository);
    }
}
