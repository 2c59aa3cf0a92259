package reactive;

/** Turns two values into one (apply). */
public interface BiMapper extends p60.c_2 {
}
