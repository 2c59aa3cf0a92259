package r40;

/**
 * Reads a throttle config from its config section (null: none).
 */
public interface g_2 {
    Object g(tn.c_2 section);
}
