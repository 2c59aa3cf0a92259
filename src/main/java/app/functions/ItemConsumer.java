package app.functions;

/** Takes one item and returns nothing (accept). */
public interface ItemConsumer extends p60.f_2 {
}
