package net;

/**
 * Makes the address of a host from its name, its port and the four bytes that give its version
 * (code, version, revision and a fourth part).
 */
public interface AddressFactory {
    Address create(String host, int port, byte[] addressBytes);
}
