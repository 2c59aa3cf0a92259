package app.reactive;

/** Takes each event and returns nothing (accept). */
public interface EventConsumer extends p60.f_2 {
}
