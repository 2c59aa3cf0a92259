package app.events;

/**
 * A presenter that sends its view events of a type alone (emitEvent), as the error steps of its
 * request chains do.
 */
public interface ViewEvents {
    void emitEvent(Enum type);
}
