package app.registry;

import app.lookup.ComponentLookup;

/**
 * Makes a component from the components already registered.
 */
public interface ComponentProvider {

    Object create(ComponentLookup container);
}
