package reactive;

/** Takes one value and returns nothing (accept). */
public interface ValueConsumer extends p60.f_2 {
}
