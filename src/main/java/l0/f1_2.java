package l0;

/**
 * A camera image reader: q() takes the latest image, or null when none is ready.
 */
public interface f1_2 {
    f0.z0_2 q();
}
