package app.reactive.functions;

/** Turns one value into another (p60.h_2, apply) under the name some callers give it. */
public interface Mapper extends p60.h_2<Object, Object> {
}
