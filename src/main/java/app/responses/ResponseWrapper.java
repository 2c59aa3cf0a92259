package app.responses;

import protocol.Message;

/** A reply that only wraps a value for its caller (ReferenceHolder). */
public interface ResponseWrapper extends Message {
}
