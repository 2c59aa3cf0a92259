package functions;

/** Turns one value into another (apply). */
public interface Function3 extends p60.h_2 {
}
