package functions;

/** Turns one value into another (apply). */
public interface Transformer extends p60.h_2 {
}
