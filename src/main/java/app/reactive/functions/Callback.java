package app.reactive.functions;

/** Takes one value and returns nothing (p60.f_2, accept) under the name some callers give it. */
public interface Callback extends p60.f_2<Object> {
}
