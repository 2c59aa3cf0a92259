package task;

/**
 * One step of a controller's flow (a countdown, a panel shown, a switch to the next step). The
 * controller starts a step when it switches to it and stops it when it switches away; a step that
 * hands over to another does so in onFinish. Each hook does nothing unless the step overrides it.
 */
public abstract class FlowTask {
    public final int kind;

    protected FlowTask(int kind) {
        this.kind = kind;
    }

    /** Runs when the controller switches to this step. */
    public void onStart() {
    }

    /** Runs when the controller switches away from this step. */
    public void onStop() {
    }

    /** Runs when this step has done its work. */
    public void onFinish() {
    }
}
