package app.data;

/**
 * A source of session updates that observers can follow.
 */
public interface UpdatesProvider {
    m60.m updates();
}
