package app.payment3;

/** Turns two values into one (apply). */
public interface PairFunction extends p60.c_2 {
}
