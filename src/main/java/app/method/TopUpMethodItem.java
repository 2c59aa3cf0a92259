package app.method;

/**
 * A top-up method as an item of the list that TopUpMethodCollector gathers; every
 * app.api.TopUpMethod is one.
 */
public interface TopUpMethodItem {
}
