package app.service;

/**
 * A state a screen hands to its presenter's receiver (see BaseScreen.runOnHandler).
 */
public interface ServiceClient {
}
