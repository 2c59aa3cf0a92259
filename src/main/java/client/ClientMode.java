package client;

/**
 * How an API client talks to its server; DEFAULT is the normal mode.
 */
public enum ClientMode {
    DEFAULT
}
