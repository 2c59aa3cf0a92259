package data;

/**
 * The app's store of account and order data, shared by the services built around it.
 */
public interface DataRepository {
}
