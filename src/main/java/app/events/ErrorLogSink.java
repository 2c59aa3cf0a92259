/*
 * Marker type: a Provider2 that adds no members of its own.
 */
package app.events;

import app.providers.Provider2;

public interface ErrorLogSink extends Provider2 {
}
