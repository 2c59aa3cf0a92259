package f0;

/**
 * Handles the requests of a camera output.
 */
public interface d0_2 {

    void d(n1_2 request);
}
