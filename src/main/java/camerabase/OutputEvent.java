package camerabase;

import effects.OutputTarget;

/**
 * Tells the consumer of a processor's outputs that this output target asks for attention (it was
 * added or closed).
 */
public final class OutputEvent {
    public final OutputTarget output;

    public OutputEvent(OutputTarget output) {
        this.output = output;
    }
}
