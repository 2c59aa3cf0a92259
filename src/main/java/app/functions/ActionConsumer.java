package app.functions;

/** Takes one value and returns nothing (accept). */
public interface ActionConsumer extends p60.f_2 {
}
