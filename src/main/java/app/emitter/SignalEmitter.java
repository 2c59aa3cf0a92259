package app.emitter;

import reactive.ResultSource;

/**
 * The sending side of a source that gives one value, such as a token fetched once.
 */
public interface SignalEmitter extends ResultSource<Object> {
}
