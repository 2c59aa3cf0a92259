package ao;

/**
 * The app's store of data (ServiceContainer.storeRef), read as a data source: the flow hub is built
 * over it.
 */
public interface Store extends app.source.DataSource {
}
