package domain;

/**
 * Something the driver asks a state-drawn page to do; the page passes it on as an action.
 */
public interface DomainIntent {
}
