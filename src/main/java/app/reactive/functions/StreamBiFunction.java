package app.reactive.functions;

/** Turns two items into one (p60.c_2, apply) under the name some callers give it. */
public interface StreamBiFunction extends p60.c_2<Object, Object, Object> {
}
