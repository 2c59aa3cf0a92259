package app.screen;

import app.bus.Event;

/**
 * An event that carries the new lifecycle state of a screen's content (a dispose or reset of
 * that state arrives as one).
 */
public interface StateEvent extends Event {
}
