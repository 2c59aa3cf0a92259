package functions;

/** Takes one value and returns nothing (accept). */
public interface Consumer<T> extends p60.f_2<T> {
}
