package app.geocoding;

import protocol.Message;

/** Makes the message of a protocol id; MessageReader asks it for every message it reads. */
public interface MessageRegistry {

    /** A new, empty message of this id, or null when the id is unknown. */
    Message create(int id);
}
