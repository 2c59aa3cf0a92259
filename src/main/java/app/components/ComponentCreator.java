package app.components;

import app.container.ComponentSource;

/**
 * Builds one component from the components it depends on.
 */
public interface ComponentCreator {
    Object create(ComponentSource source);
}
