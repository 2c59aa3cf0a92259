package app.api;

import protocol.Message;

/** A base type of the API message set. */
public interface ItemState extends Message {
}
