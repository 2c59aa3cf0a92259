package app.fallback;

import app.streams.EntityStream;

/**
 * Gives the fallback config entities; each item of entities is a new set of them, and the remote
 * config loader reloads its reserve configs on each.
 */
public final class FallbackEntitiesProvider {

    public final EntityStream entities;

    public FallbackEntitiesProvider(EntityStream entities) {
        this.entities = entities;
    }
}
