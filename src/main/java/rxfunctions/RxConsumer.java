package rxfunctions;

/** Takes one value and returns nothing (accept). */
public interface RxConsumer extends p60.f_2 {
}
