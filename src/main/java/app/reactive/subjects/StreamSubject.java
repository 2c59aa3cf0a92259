package app.reactive.subjects;

/**
 * A subject (m70.o_2) seen as the stream of what is sent to it, under the name some callers give
 * it.
 */
public interface StreamSubject extends app.reactive.Stream {
}
