package app.inject;

/**
 * Loads the status of an account's cards.
 */
public interface CardStatusLoader {

    m60.t_2 load(Object accountId);
}
