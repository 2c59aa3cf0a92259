package app.functions;

/** Turns one value into another (apply). */
public interface ValueMapper extends p60.h_2 {
}
