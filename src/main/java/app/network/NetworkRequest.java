package app.network;

import ym.KeyInfo;

/**
 * A network request that a remote-config entry names (its "network_request" object); config
 * entries are keyed on it together with their id (keys.TaggedKey).
 */
public interface NetworkRequest extends KeyInfo {
}
