package app.state;

import fb0.q0_2;

import gb0.d_2;

import kb0.n_2;

import mb0.e_2;

public abstract class SchedulerHolder {

    /**
     * Assigned once during class initialisation from n_2.a and never reassigned.
     */
    public static final d_2 defaultDispatcher;

    static {
        // Reads q0_2.a before n_2.a, so that class is initialised first.
        e_2 dispatchers = q0_2.a;
        d_2 provider = n_2.a;
        defaultDispatcher = provider;
    }
}
