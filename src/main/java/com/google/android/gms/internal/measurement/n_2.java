package com.google.android.gms.internal.measurement;

/**
 * A value of the tag script interpreter.
 */
public interface n_2 {

    /** The undefined value: what a statement list with no statements evaluates to. */
    n_2 h = new n_2() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
