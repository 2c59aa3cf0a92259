package f0;

/**
 * An image reader whose images carry the capture metadata matched to them; a reader listener is
 * told when it has an image ready.
 */
public interface m1_2 extends l0.f1_2 {
}
