package errors;

/** Takes an error of a stream that has nobody else to handle it. */
public interface ErrorHandler extends p60.f_2<Throwable> {
}
