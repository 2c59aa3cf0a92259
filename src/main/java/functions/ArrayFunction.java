package functions;

/** Turns one value (an argument array) into a result (apply). */
public interface ArrayFunction extends p60.h_2 {
}
