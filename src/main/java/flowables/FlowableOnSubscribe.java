package flowables;

import emitters.FlowableEmitter;

/**
 * The source of a flowable: called for each subscriber with the emitter to send its values to.
 */
public interface FlowableOnSubscribe {

    void subscribe(FlowableEmitter emitter) throws Throwable;
}
