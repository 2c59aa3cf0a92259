package app.request;

/**
 * What the trip entries of a request are read against (the mapper turning trips into entries).
 */
public interface RequestContext {
}
