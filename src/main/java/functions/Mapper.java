package functions;

/** Turns one value into another (apply). */
public interface Mapper<T, R> extends p60.h_2<T, R> {
}
