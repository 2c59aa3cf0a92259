package app.reactive.functions;

/** Supplies a value on each call (p60.j_2, get) under the name some callers give it. */
public interface Factory extends p60.j_2<Object> {
}
