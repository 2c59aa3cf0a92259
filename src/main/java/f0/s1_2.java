package f0;

/** A deferred surface of the camera system (see l0.x0_2). */
public abstract class s1_2 extends l0.x0_2 {
}
