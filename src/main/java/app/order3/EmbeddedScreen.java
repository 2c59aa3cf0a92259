package app.order3;

/**
 * A screen shown inside another screen's page: it is not registered as a screen of its own.
 */
public interface EmbeddedScreen {
}
