package qf;

/**
 * Builds one component from the container of the components it depends on (an ML Kit component
 * factory).
 */
public interface d_2 {
    Object g(y.m1_2 container);
}
