package net.valsarex;

/** One connection attempt held by a ConnectionPool2. */
public interface Connection {

    /** Closes the attempt; the pool then drops it. Calling it again does nothing. */
    void close();
}
