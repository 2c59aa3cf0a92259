package catalogentries;

/**
 * One entry of the app's catalog, as the server lists it.
 */
public interface CatalogEntry {
}
