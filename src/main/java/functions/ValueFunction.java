package functions;

/** Turns one value into another (apply). */
public interface ValueFunction extends p60.h_2 {
}
