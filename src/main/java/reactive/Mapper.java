package reactive;

/** Turns one value into another (apply). */
public interface Mapper extends p60.h_2 {
}
