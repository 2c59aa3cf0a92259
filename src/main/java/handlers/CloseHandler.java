package handlers;

import dualeffects.DualFrameProcessor;

import effects.FrameProcessor;
import effects.OutputTarget;

import java.util.function.Consumer;

/**
 * Told when an output target of a frame processor asks to be closed: the processor stops drawing
 * into it. Kind 1 serves a FrameProcessor, kind 2 a DualFrameProcessor.
 */
public final class CloseHandler implements Consumer<Object> {

    public final int kind;
    public final Object processor;
    public final OutputTarget output;

    public CloseHandler(int kind, Object processor, OutputTarget output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void accept(Object closeRequest) {
        if (kind == 1) {
            ((FrameProcessor) processor).outputSurfaces.remove(output);
        } else {
            ((DualFrameProcessor) processor).outputSurfaces.remove(output);
        }
    }
}
