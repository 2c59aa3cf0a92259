package com.google.firebase.messaging;

/**
 * An operation that was cancelled or superseded before it completed; also used as a plain report
 * of a condition worth a warning.
 */
public final class o_2 extends Exception {

    public o_2() {
        super();
    }

    public o_2(String message) {
        super(message);
    }
}
