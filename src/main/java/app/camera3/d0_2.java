package app.camera3;

/** The controller of an image capture; b is the capture's state, which holds its pipeline. */
public class d0_2 {
    public final Object b;

    public d0_2(Object b) {
        this.b = b;
    }
}
