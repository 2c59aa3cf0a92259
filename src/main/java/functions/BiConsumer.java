package functions;

/** Takes two values and returns nothing (accept). */
public interface BiConsumer<T1, T2> extends p60.b_2<T1, T2> {
}
