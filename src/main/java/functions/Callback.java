package functions;

/** Takes one value and returns nothing (accept). */
public interface Callback extends p60.f_2 {
}
