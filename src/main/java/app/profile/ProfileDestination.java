/*
 * Marker interface: a profile destination is an ActionProvider and declares no members of its own.
 */
package app.profile;

import app.action.ActionProvider;

public interface ProfileDestination extends ActionProvider {
}
