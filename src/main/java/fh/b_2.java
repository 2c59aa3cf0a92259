package fh;

/** The handle a fh.a_2 callback is given (RuntimeCallbacks' callback ignores it). */
public interface b_2 {
}
