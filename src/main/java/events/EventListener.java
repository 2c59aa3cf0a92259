package events;

import data.DataEvent;

/**
 * Hears the data events an EventDispatcher delivers; replay is true when the event is an old one
 * given again to a newly added listener.
 */
public interface EventListener {

    void onEvent(DataEvent event, boolean replay);
}
