package yl;

/**
 * The owner of a request that times out: f is the handler its timeout is posted on, b the pending
 * request (z40.h_2); s sends the request.
 */
public abstract class c_2 {
    public Object f;
    public Object b;

    public abstract void s();
}
