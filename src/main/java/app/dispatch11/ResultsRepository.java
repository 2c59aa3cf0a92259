package app.dispatch11;

/**
 * Publishes the views of the result pages a screen shows.
 */
public final class ResultsRepository {
    public final m70.h_2<Object> results = new m70.h_2<>();
}
