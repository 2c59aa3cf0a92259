package app.options;

import app.bus.Event;

/** The options screen's back button was tapped. */
public final class BackEvent implements Event {
}
