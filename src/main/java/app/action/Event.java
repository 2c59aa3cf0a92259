package app.action;

/** A user event sent from a view to its presenter; each presenter casts it to its event type. */
public interface Event {
}
