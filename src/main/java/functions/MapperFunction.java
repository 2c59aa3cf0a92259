package functions;

/** Turns one value into another (apply). */
public interface MapperFunction<T, R> extends p60.h_2<T, R> {
}
