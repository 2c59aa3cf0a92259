package app.functions;

/** Turns two values into one (apply). */
public interface BiFunction extends p60.c_2 {
}
