package rxfunctions;

/** Turns one value into another (apply). */
public interface RxFunction extends p60.h_2 {
}
