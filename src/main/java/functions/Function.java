package functions;

/** Turns one value into another (apply). */
public interface Function extends p60.h_2 {
}
