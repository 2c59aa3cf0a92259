package l0;

/** The camera system's repository of its cameras (f0.t_2.a); the camera system only holds it. */
public final class j0_2 {
}
