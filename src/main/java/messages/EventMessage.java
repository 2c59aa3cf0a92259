package messages;

/**
 * An event a screen sends to its presenter.
 */
public interface EventMessage {
}
