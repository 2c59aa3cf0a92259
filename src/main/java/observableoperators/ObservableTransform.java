package observableoperators;

/**
 * One operator on an Observable with one function argument, under the name some callers give it:
 * the operators of z60.c_2, chosen by kind (5 filter).
 */
public final class ObservableTransform extends z60.c_2 {

    public ObservableTransform(m60.n_2 source, Object function, int kind) {
        super(source, function, kind);
    }
}
