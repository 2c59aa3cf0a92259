package app.source;

import app.emitter.SignalEmitter;

/**
 * Starts a single-value source for one subscriber: the value, or the error, goes to the
 * subscriber's emitter once it is there.
 */
public interface SourceOnSubscribe {

    void subscribe(SignalEmitter emitter);
}
