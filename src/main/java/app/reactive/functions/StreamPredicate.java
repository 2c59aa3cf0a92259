package app.reactive.functions;

/** Tests one item of a stream (p60.i_2, test) under the name some callers give it. */
public interface StreamPredicate extends p60.i_2<Object> {
}
