package app.inject;

/**
 * Fetches the mobile-money providers that match a filter.
 */
public interface MobileMoneyRepository {

    Object fetch(Object filter);
}
