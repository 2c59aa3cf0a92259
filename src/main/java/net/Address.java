package net;

/**
 * The address of a host the app talks to.
 */
public interface Address {
}
