package y;

/**
 * The container a component factory (qf.d_2) builds its component from.
 */
public interface m1_2 {
}
