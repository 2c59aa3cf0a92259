package functions;

/** Takes two values and returns nothing (accept). */
public interface BiCallback extends p60.b_2 {
}
