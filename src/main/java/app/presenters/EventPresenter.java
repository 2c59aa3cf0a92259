package app.presenters;

/**
 * A presenter that sends its view events: an event alone, or an event with its details.
 */
public interface EventPresenter {

    void emit(Object event);

    void emitWithDetails(Object event, Object details);
}
