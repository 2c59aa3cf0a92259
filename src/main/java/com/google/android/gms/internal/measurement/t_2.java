package com.google.android.gms.internal.measurement;

import app.state3.SharedState;

/**
 * Evaluates script values in a scope.
 */
public interface t_2 {

    /**
     * The value of the expression or statement in the scope.
     */
    n_2 c(SharedState scope, n_2 value);
}
