package app.factory;

/**
 * A service of the factory part of the app graph.
 */
public interface FactoryService {
}
