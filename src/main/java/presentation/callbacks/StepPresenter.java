package presentation.callbacks;

/**
 * A presenter that walks through the steps its flow is configured with: stepIndex is the step on
 * screen, showNextStep shows the step at stepIndex and finish ends the flow after the last one.
 */
public abstract class StepPresenter {
    public final Flow flow;
    public int stepIndex;

    protected StepPresenter(Flow flow) {
        this.flow = flow;
    }

    public abstract void showNextStep();

    public abstract void finish();

    /** The flow the presenter runs. */
    public static final class Flow {
        public final Config config;

        public Flow(Config config) {
            this.config = config;
        }
    }

    /** The flow's configuration: steps is the list of its steps, in order. */
    public static final class Config {
        public final Object steps;

        public Config(Object steps) {
            this.steps = steps;
        }
    }
}
