package errors;

/** Takes an error of a stream that has nobody else to handle it. */
public interface ErrorHandler extends p60.f_2<Throwable> {
    /** Takes the error (accept under the name the profile screens call it by). */
    default void handle(Throwable error) {
        try {
            accept(error);
        } catch (Throwable failure) {
            throw io.reactivex.rxjava3.exceptions.Exceptions.propagate(failure);
        }
    }
}
