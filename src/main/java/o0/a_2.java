package o0;

/** Turns a value into the future of another: apply. */
public interface a_2 {
    ef.o_2 apply(Object input) throws Exception;
}
