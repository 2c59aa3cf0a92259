package l0;

/**
 * Told that an image reader has an image ready.
 */
public interface e1_2 {
    void b(f1_2 reader);
}
