package app.network;

import app.json.JsonObjectNode;

/** Reads a stored "network_request" object back into a request. */
public interface NetworkRequestParser {

    /** The request the object describes, or null when it is missing or describes none. */
    NetworkRequest parse(JsonObjectNode json);
}
