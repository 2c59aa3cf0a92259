/*
 * Holds one shared AcsRequest instance, constructed with the argument 8.
 */
package app.config;

import app.dispatch6.AcsRequest;

public abstract class AppDefaults {
    public static final AcsRequest POOL = new AcsRequest(8);
}
