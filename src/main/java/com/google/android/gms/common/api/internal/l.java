package com.google.android.gms.common.api.internal;

/** Tells one registered listener of an event: o is called with the listener to notify. */
public interface l {
    void o(Object listener);
}
