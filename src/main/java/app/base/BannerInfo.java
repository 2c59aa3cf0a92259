package app.base;

import protocol.Message;

/** A base type of the base message set. */
public interface BannerInfo extends Message {
}
