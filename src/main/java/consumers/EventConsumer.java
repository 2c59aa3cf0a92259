package consumers;

import camerabase.OutputEvent;

/**
 * Receives the events of a processor's output targets.
 */
public interface EventConsumer {
    void accept(OutputEvent event);
}
