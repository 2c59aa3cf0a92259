package session;

import model.Profile;

/**
 * The signed-in driver as the documents and registration pages see it: the profile the driver
 * registers with.
 */
public interface ProfileSession {

    Profile getProfile();
}
