package app.functions;

/** Turns one item into a result (apply). */
public interface ItemFunction extends p60.h_2 {
}
