/*
 * Resumes SuspendOwner.sendLocalNotification and has public fields for a callback, handler,
 * service and request, none set in this class; invokeSuspend stores the resume value, sets the
 * sign bit of label, and calls sendLocalNotification with two nulls and this continuation.
 */
package app.continuation;

import kotlin.jvm.functions.Function1;

import app.requests.ServiceRequest;

// Continuation for SuspendOwner.sendLocalNotification.
public final class WContinuation extends x70.c_2 {
    public int label;
    public Object result;
    public Function1 callback;
    public SuspendHandler handler;
    public SuspendOwner service;
    public ServiceRequest request;
    public final SuspendOwner owner;

    public WContinuation(SuspendOwner owner, x70.c_2 superContinuation) {
        super(superContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Unlike the other continuations here, whatever sendLocalNotification returns, the suspend
        // marker included, is passed back without wrapping in s70.u_2.
        return owner.sendLocalNotification(null, null, this);
    }
}
