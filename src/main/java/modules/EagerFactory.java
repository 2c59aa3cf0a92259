package modules;

import app.providers.Provider2;

/**
 * A provider read once only for its effect, so that its value is built before the bindings that
 * need it exist.
 */
public interface EagerFactory extends Provider2 {
}
