package app.reactive.functions;

/** Turns one item of a stream into another (p60.h_2, apply) under the name some callers give it. */
public interface StreamFunction extends p60.h_2<Object, Object> {
}
