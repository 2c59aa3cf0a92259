package handling;

import app.bus.Event;

/**
 * Takes the screen events a bridged view passes on (TaskRunner kind 15 hands them over with
 * source 3).
 */
public interface EventHandler {
    void handle(Event event, int source);
}
